/*
 * Supplies a table viewer's rows from a directory input, one row per entry directly inside it.
 */
package sandbox;

import java.io.File;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class FileContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		File[] children = ((File)inputElement).listFiles();
		// listFiles returns null for a non-directory or unreadable input, so an empty array is
		// returned instead.
		return children==null ? new Object[0] : children;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
