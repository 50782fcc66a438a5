/*
 * Sample data for the bar: three categories named Jobs, Reporting and other, the last one empty,
 * with every selection hook doing nothing and every veto allowing the change. completeJobs is kept
 * in a field so that getItemToSelect returns the very instance held by the Reporting category,
 * which lets findCategoryForItem match it by identity.
 */
package selvovex;

public class MockOutlookData extends BasicSelvoVex implements OutlookData {

    private static final String IMAGE_PATH = "icons/folder3.png";
	private static final String IMAGE_PATH_FAV = "icons/favorites.png";
	private static final String IMAGE_PATH_MEM = "icons/memory.png";
    /**
     * Empty, so the "other" category is built with no item buttons.
     */
    private Item[] otherItems = new Item[] {};

    private Item completeJobs = Factory.createItem("Completed Jobs", IMAGE_PATH_FAV);
    private Item[] reportingItems = new Item[] {
        completeJobs,
        Factory.createItem("Failed Jobs", IMAGE_PATH),
        Factory.createItem("Coverage", "icons/mgs01a.jpg"),
    };

    private Item[] jobItems = new Item[] {
            Factory.createItem("Status", IMAGE_PATH),
            Factory.createItem("Jobs", IMAGE_PATH_MEM),
            Factory.createItem("Help", IMAGE_PATH),
    };
    private Category jobs = Factory.createCategory("Jobs", jobItems);

    private Category reporting = Factory.createCategory("Reporting", reportingItems);
    private Category other = Factory.createCategory("other", otherItems);

    public MockOutlookData(SelvoVex bar) {
        super(bar);
    }

    public Category[] getCategories() {
        return new Category[] {
            jobs,
            reporting,
            other,
        };
    }

    public void categorySelected(Category selectedCategory) {
    }

    public void itemSelected(Category selectedCategory, Item selectedItem) {
    }

    /**
     * Returning false here and in vetoItemSelection lets every selection through.
     */
    public boolean vetoCategorySelection(Category currentlySelectedCategory) {
        return false;
    }

    public boolean vetoItemSelection(Category currentlySelectedCategory, Item currentlySelectedItem) {
        return false;
    }

	public Item getItemToSelect() {
		return completeJobs;
	}
}
