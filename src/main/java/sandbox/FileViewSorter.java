package sandbox;

import java.io.File;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.internal.dialogs.ViewSorter;
import org.eclipse.ui.internal.registry.ViewRegistry;

/**
 * So directories show up before files
 * 
 */
public class FileViewSorter extends ViewSorter {

	/**
	 * Hello passes null for the registry.
	 */
	public FileViewSorter(ViewRegistry registry) {
		super(registry);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#category(java.lang.Object)
	 */
	@Override
	public int category(Object element) {
		File file = (File)element;
		System.err.println("Is "+element+" a dir? : "+file.isDirectory());
		// Directories map to category 0 and files to 1, so category ordering puts directories
		// first.
		return file.isDirectory() ? 0 : 1;
	}

	/**
	 * ViewSorter compares only view descriptors and categories, so the order is taken from
	 * category here.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return category(e1) - category(e2);
	}
}
