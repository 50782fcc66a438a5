/*
 * Opens a window holding a bar filled from MockOutlookData, plus a button that selects the mock's
 * chosen item through the data object, which drives setSelectedItem from outside the bar.
 */
package selvovex;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

class SelvoVexTest extends ApplicationWindow {
	public SelvoVexTest() {
		super(null);
	}
	public static void main(String[] args) {
		SelvoVexTest test = new SelvoVexTest();
		// With blocking on, open runs the event loop until the window closes, so the display is
		// disposed only after that.
		test.setBlockOnOpen(true);
		test.open();
		Display.getCurrent().dispose();
	}

	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 10;
		comp.setLayout(layout);
		final SelvoVex selvoVex = new SelvoVex(comp);
		final MockOutlookData data = new MockOutlookData(selvoVex);
		// setup builds one category control per category, then selects the first category and its
		// first item.
		selvoVex.setup(data);
		selvoVex.setLayoutData(new GridData(GridData.FILL_BOTH));
		Button selectButton = new Button(comp, SWT.NONE);
		selectButton.setText("Select item");
		selectButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				// Goes through BasicSelvoVex, which forwards to the bar; the item belongs to
				// Reporting, so that category opens.
				data.setSelectedItem(data.getItemToSelect());
			}
		});
		return comp;
	}
}
