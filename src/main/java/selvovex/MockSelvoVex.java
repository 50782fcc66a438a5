/*
 * Widens the protected selection, update and data methods of SelvoVex to public by plain
 * delegation, so code outside the subclass can drive them directly.
 */
package selvovex;

import org.eclipse.swt.widgets.Composite;

public class MockSelvoVex extends SelvoVex {
    public MockSelvoVex(Composite parent) {
        super(parent);
    }

    public void selectCurrent(SelvoVexCategory newlySelectedCategory) {
        super.selectCurrent(newlySelectedCategory);
    }

    public boolean fireModelUpdate(Object newlySelectedObject) {
        return super.fireModelUpdate(newlySelectedObject);
    }

    public OutlookData getSelvoVexData() {
        return super.getSelvoVexData();
    }
}
