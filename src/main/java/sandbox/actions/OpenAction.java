package sandbox.actions;

import java.io.File;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.program.Program;

import sandbox.Hello;

public class OpenAction extends HelloAction implements ISelectionChangedListener {

	public OpenAction(Hello program) {
		super(program);
		// The text after '@' sets the Ctrl+O accelerator.
		setText("&Open@Ctrl+O");
		setToolTipText("Open the selected file in the program associated with its type");
		// Disabled until the table has a selection.
		setEnabled(false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		File file = program.getSelectedFile();
		if(file != null)
			Program.launch(file.getAbsolutePath());
	}

	public void selectionChanged(SelectionChangedEvent event) {
		setEnabled(!event.getSelection().isEmpty());
	}
}
