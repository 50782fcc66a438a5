package selvovex;

import common.presentation.PresentationFactory;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Stacks one SelvoVexCategory per category; only the current one is open and takes the spare
 * height.
 */
public class SelvoVex extends Composite {
	private static final Logger log = Logger.getLogger(SelvoVex.class);
	private OutlookData data;
    private SelvoVexCategory current;

	/**
     * Creates the bar
     */
    public SelvoVex(Composite parent) {
        super(parent, SWT.NONE);
        // Display.getCurrent is null off the UI thread, so the bar must be created there.
        setBackground(Display.getCurrent().getSystemColor(PresentationFactory.getPresentation().getLargeLabelBackground()));
		setLayout(new FormLayout());
    }

    public void setup(OutlookData data) {
		this.data = data;
		// With no categories, nothing is built and no default selection is made.
		if (data.getCategories() == null) return;
        for (int i = 0; i < data.getCategories().length; i++) {
			Category category = data.getCategories()[i];
			Control control = new SelvoVexCategory(this, category);
			FormData d = new FormData();
			d.left = new FormAttachment(0, 0);
			d.right = new FormAttachment(100, 0);
			control.setLayoutData(d);
		}
		makeDefaultSelections();
    }

	private void makeDefaultSelections() {
		// Assumes at least one category with at least one item; children are in creation order, so
		// this is the first category.
		SelvoVexCategory category = (SelvoVexCategory) getChildren()[0];
		selectCurrent(category);
		// Must follow selectCurrent, because item updates read the current category.
		fireModelUpdate(category.getCategory().getCategoryItems()[0]);
	}

	/**
     * Used to keep track of the current category.  The selected category
     * will be displayed fully open while the others will be collapsed.
     */
    protected void selectCurrent(SelvoVexCategory newlySelectedCategory) {
		// A vetoed category stays closed, and listeners hear of the category even when it is
		// already current.
		if (!fireModelUpdate(newlySelectedCategory.getCategory())) return;
		// Equality is by category, so a category with the same name counts as already open.
		if (current != null && current.equals(newlySelectedCategory)) return;
		if (current != null)
			current.close();
		newlySelectedCategory.open();
		current = newlySelectedCategory;
		setCurrentLayout(current);
		layout(true);
    }

	/**
	 * Vetoed selections are not passed on, and a vetoed category returns false.
	 */
	boolean fireModelUpdate(Object newlySelectedObject) {
		if (newlySelectedObject instanceof Category) {
			Category category = (Category) newlySelectedObject;
			if (!getSelvoVexData().vetoCategorySelection(category)) {
				getSelvoVexData().categorySelected(category);
			} else {
				return false;
			}
		} else if (newlySelectedObject instanceof Item) {
			Item item = (Item) newlySelectedObject;
			// current must already be set before any item update.
			if (!getSelvoVexData().vetoItemSelection(current.getCategory(), item)) {
				getSelvoVexData().itemSelected(current.getCategory(), item);
			}
		}
		return true;
	}

	private void setCurrentLayout(SelvoVexCategory category) {
		// Uses the field current, which selectCurrent has just set to this same category.
		setLayoutsTwoPhase(current);
	}

	/**
	 * Categories down to the current one hang from the top and those below it stand on the bottom;
	 * the current one's bottom meets the next, so it fills the gap. With A, B, C and B current: A
	 * top at 0, B under A, C bottom at 100%, and B's bottom on C.
	 */
	private void setLayoutsTwoPhase(SelvoVexCategory current) {
		Control prev = null;
		for (int i = 0; i < getChildren().length; i++) {
			Control kid = getChildren()[i];
			FormData d = new FormData();
			d.left = new FormAttachment(0, 0);
			d.right = new FormAttachment(100, 0);
			kid.setLayoutData(d);

			if (prev == null) {
				log.debug("Attaching " + kid + " to top of container");
				d.top = new FormAttachment(0, 0);
			} else {
				log.debug("Attaching top of " + kid + " to bottom of " + prev);
				d.top = new FormAttachment(prev, 0);
			}
			prev = kid;
			if (kid == current) {
				break;
			}
		}

		prev = null;
		// If current is the last child, the loop reaches it first and its bottom goes to the
		// container's.
		for (int i = getChildren().length - 1; i >= 0; i--) {
			Control kid = getChildren()[i];
			if (kid == current) {
				if (prev != null) {
					FormData d = (FormData) kid.getLayoutData();
					d.bottom = new FormAttachment(prev, 0);
					log.debug("Finally, attach bottom of " + kid + " to the top of " + prev);
				} else {
					((FormData) kid.getLayoutData()).bottom = new FormAttachment(100, 0);
				}
				return;
			}
			FormData d = new FormData();
			d.left = new FormAttachment(0, 0);
			d.right = new FormAttachment(100, 0);
			kid.setLayoutData(d);

			if (prev == null) {
				log.debug("Attaching " + kid + " to the bottom of the container");
				d.bottom = new FormAttachment(100, 0);
			} else {
				log.debug("Attaching the bottom of " + kid + " to the top of " + prev);
				d.bottom = new FormAttachment(prev, 0);
			}
			prev = kid;
		}
	}

	protected OutlookData getSelvoVexData() {
		return data;
	}

	/**
	 * Makes the outlook bar think that it was used directly
	 * This can be handy for having the SelvoVex respond to other widgets
	 * on the screen without hooking up listeners on those other widgets.
	 *
	 * @param item the item to be selected
	 */
	public void setSelectedItem(Item item) {
		Category category = findCategoryForItem(item);
		// A null category still goes to selectCurrent, which only logs a warning, and the item
		// update then runs anyway.
		if (category == null) {
			log.warn("Unable to switch to " + item + ", this item cannot be found in any category");
		}
		selectCurrent(category);
		fireModelUpdate(item);
	}

	private void selectCurrent(Category category) {
		for (int i = 0; i < getChildren().length; i++) {
			Control control = getChildren()[i];
			if (control instanceof SelvoVexCategory) {
				SelvoVexCategory selvoVexCategory = (SelvoVexCategory) control;
				if (selvoVexCategory.getCategory() == category || selvoVexCategory.equals(category)) {
					selectCurrent(selvoVexCategory);
					return;
				}
			}
		}
		log.warn("Unable to select the category " + category + ", not matching UI element could be found");
	}

	/**
	 * The first category holding the item wins; Factory items don't override equals, so only the
	 * same instance matches.
	 */
	public Category findCategoryForItem(Item item) {
		Category[] categories = getSelvoVexData().getCategories();
		for (int i = 0; i < categories.length; i++) {
			Category category = categories[i];
			Item[] items = category.getCategoryItems();
			for (int j = 0; j < items.length; j++) {
				Item anItem = items[j];
				if (anItem == item || anItem.equals(item)) {
					return category;
				}
			}
		}
		return null;
	}


}
