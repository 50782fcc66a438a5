/*
 * Closes the given application window when run. It holds any ApplicationWindow rather than
 * depending on Hello.
 */
package sandbox.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.ApplicationWindow;

public class ExitAction extends Action {

    private ApplicationWindow window;

    public ExitAction(ApplicationWindow window) {
		this.window = window;
		setText("E&xit@Ctrl+Q");
        setToolTipText("Exit the management console");
        // The icon path is resolved relative to this class's package.
        setImageDescriptor(ImageDescriptor.createFromURL(getClass().getResource("icons/memory.png")));
    }

    public void run() {
    	window.close();
    }	
}
