/*
 * Puts the absolute paths of the table's selected files on the system clipboard as plain text, one
 * path per line.
 */
package sandbox.actions;

import java.io.File;

import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;

import sandbox.Hello;

public class CopySelectedNamesToClipboardAction extends HelloAction {

	public CopySelectedNamesToClipboardAction(Hello program) {
		super(program);
		// JFace reads the text after @ as the keyboard accelerator.
		setText("&Copy@Ctrl+C");
		setToolTipText("Copy names of selected files to the clipboard");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		File[] files = program.getSelectedFiles();
		// Returns early, leaving the clipboard unchanged, when nothing is selected.
		if(files == null || files.length == 0)
			return;
		StringBuffer buf = new StringBuffer();
		// Each path ends with a newline, so the selected files /a and /b give "/a\n/b\n".
		for(int i=0; i<files.length; i++) {
			buf.append(files[i].getAbsolutePath());
			buf.append("\n");
		}

		// Set the text
		program.getClipboard().setContents(new Object[]{buf.toString()},
				new Transfer[]{TextTransfer.getInstance()});
	}

}
