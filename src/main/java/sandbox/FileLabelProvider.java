/*
 * Turns File elements into labels for trees and tables. Column 0 shows the file name and a file or
 * folder icon from the shared image registry, and any other column shows the size in bytes with no
 * icon.
 */
package sandbox;

import java.io.File;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import util.HandyImageRegistry;

public class FileLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public String getText(Object element) {
		return ((File)element).getName();
	}

	public Image getImage(Object element) {
		return getColumnImage(element, 0);
	}

	public Image getColumnImage(Object element, int columnIndex) {
		if(columnIndex == 0)
			return ((File)element).isFile() ? HandyImageRegistry.getImage("file") : HandyImageRegistry.getImage("folder");
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		File file = (File)element;
		// For example, a 1024-byte file shows "1024" in the size column.
		return columnIndex == 0 ? getText(file) : new Long(file.length()).toString();
	}
}
