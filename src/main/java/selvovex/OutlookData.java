/*
 * Declares what a category-and-item view needs from its data: the category list, notification of
 * category and item selections, and answers on whether to veto either selection.
 */
package selvovex;

public interface OutlookData {

	// The categories
	public Category[] getCategories();

	// Listener methods
	public void categorySelected(Category category);
	public void itemSelected(Category category, Item item);
	public boolean vetoCategorySelection(Category category);
	public boolean vetoItemSelection(Category category, Item item);

	public void setSelectedItem(Item selectedItem);
}
