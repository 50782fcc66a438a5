package selvovex;

import common.presentation.PresentationFactory;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * A category button over its item buttons; while closed, the items are hidden by reporting zero
 * size.
 */
public class SelvoVexCategory extends Composite {
    private Button categoryButton;
    private ContentComposite content;
	private Category category;
	/**
	 * Kept apart from getParent so the bar is available typed as a SelvoVex.
	 */
	private SelvoVex parent;
	private static final Logger log = Logger.getLogger(SelvoVexCategory.class);

	SelvoVex getSelvoVex() {
		return parent;
	}

	public Category getCategory() {
		return category;
	}

    public SelvoVexCategory(SelvoVex parent, Category category) {
        super(parent, SWT.NONE);
		this.category = category;
		this.parent = parent;
        setBackground(Display.getCurrent().getSystemColor(PresentationFactory.getPresentation().getSelvoVexBackround()));
        Factory.giveComponentGridLayout(this);
        categoryButton = new Button(this, SWT.FLAT);
        categoryButton.setText(category.getCategoryName());
        categoryButton.addSelectionListener(new SelvoVexCategoryListener());
        categoryButton.setLayoutData(Factory.getHorizFillGridData());
        createContentComposite();
		// Starts closed, and SelvoVex opens whichever one becomes current.
		close();
    }

    private void createContentComposite() {
        content = new ContentComposite(this, SWT.NONE);
		content.setBackground(Display.getCurrent().getSystemColor(PresentationFactory.getPresentation().getSelvoVexBackround()));
        // The item area gets margin height 5 and vertical spacing 8.
        Factory.giveComponentGridLayout(content, 5, 8);
        content.setLayoutData(Factory.getHorizFillGridData());
		Item[] items = category.getCategoryItems();
		// With no items, the category has only its button.
		if (items == null) return;
		for (int i = 0; i < items.length; i++) {
			Item item = items[i];
			log.debug("Creating " + item + " attached to " + content);
			new SelvoVexButton(content, item);
		}
    }

	public boolean equals(Object o) {
		if (o == null) return false;
		if (o instanceof SelvoVexCategory) {
			SelvoVexCategory obc = (SelvoVexCategory) o;
			// Delegates to the categories, so Factory categories with the same name are equal.
			return category.equals(obc.category);
		} else {
			return false;
		}
	}

	/**
	 * The contents of this category are simply hidden
	 */
	public void close() {
		content.setHidden(true);
		// Lays out again so the content's new size is picked up.
		layout(true);
	}

	public void open() {
		content.setHidden(false);
		layout(true);
	}

	public String toString() {
		return category + "";
	}




	/**
     * This is used to keep sub items in our category
     * from expanding beyond what they are allowed to
     */
    private static class ContentComposite extends Composite {
		private boolean hidden;

		public ContentComposite(Composite parent, int style) {
            super(parent, style);
        }

		/**
		 * If the state of this composite is to be hidden, it will have a size of (0,0)
		 * otherwise it is handled normally
		 */
		public void setHidden(boolean hidden) {
			this.hidden = hidden;
		}

		public Point computeSize (int wHint, int hHint, boolean changed) {
			// While hidden, the content takes no room at all: 0 by 0.
			if (hidden) return new Point(0, 0);
			return super.computeSize(wHint, hHint, changed);
		}
	}

    private class SelvoVexCategoryListener implements SelectionListener {
        public void widgetDefaultSelected(SelectionEvent e) {
            widgetSelected(e);
        }

        public void widgetSelected(SelectionEvent e) {
			log.debug("Setting current to " + SelvoVexCategory.this);
            // The bar decides, closing the old category and opening this one.
            parent.selectCurrent(SelvoVexCategory.this);
        }
    }
}
