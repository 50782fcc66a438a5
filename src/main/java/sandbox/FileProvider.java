package sandbox;

import java.io.File;
import java.io.FileFilter;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class FileProvider implements ITreeContentProvider {

	/**
	 * Only directories become tree children; files are listed in the table instead.
	 */
	public Object[] getChildren(Object parentElement) {
		// Get all the sub-directories to show in the tree view
		return ((File)parentElement).listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isDirectory();
			}});
	}

	public Object getParent(Object element) {
		return ((File)element).getParentFile();
	}

	public boolean hasChildren(Object element) {
		// A null from listFiles (unreadable or not a directory) counts as having no children.
		return getChildren(element) != null && getChildren(element).length > 0;
	}

	/**
	 * Returns the elements for the viewer to display.
	 */
	public Object[] getElements(Object inputElement) {
		// The top level lists files as well as directories, unfiltered.
		return ((File)inputElement).listFiles();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
