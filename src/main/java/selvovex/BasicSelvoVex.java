/*
 * Base for OutlookData implementations that pass item selection on to the bar given at
 * construction.
 */
package selvovex;

public abstract class BasicSelvoVex implements OutlookData {
    private final SelvoVex bar;

    public BasicSelvoVex(SelvoVex bar) {
        this.bar = bar;
    }

	public void setSelectedItem(Item item) {
		bar.setSelectedItem(item);
	}
}
