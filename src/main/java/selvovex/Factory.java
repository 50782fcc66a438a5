/*
 * Helpers that build zero-gap SWT grid layouts and horizontal-fill grid data, and simple Category
 * and Item values that hold fixed strings and arrays.
 */
package selvovex;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class Factory {
    /**
     * Installs the layout on the component before returning it, so callers can keep adjusting the
     * returned object; all spacing and margins start at 0.
     */
    public static GridLayout giveComponentGridLayout(Composite component) {
        GridLayout layout = new GridLayout();
        component.setLayout(layout);
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        return layout;
    }

    /**
     * Starts from the zero-gap layout and overrides only the vertical margin and spacing; the
     * horizontal values stay 0.
     */
    public static GridLayout giveComponentGridLayout(Composite component, int marginHeight, int verticalSpacing) {
        GridLayout layout = giveComponentGridLayout(component);
        layout.marginHeight = marginHeight;
        layout.verticalSpacing = verticalSpacing;
        return layout;
    }

    /**
     * Returns a new GridData on each call, so every control gets its own instance; the Object type
     * still fits setLayoutData.
     */
    public static Object getHorizFillGridData() {
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        return data;
    }

    public static Category createCategory(final String name, final Item[] items) {
        return new Category() {
            public String getCategoryName() {
                return name;
            }

            public Item[] getCategoryItems() {
                return items;
            }

            // Equality depends only on the name, so two categories with the same caption but
            // different items are equal.
            public boolean equals(Object o) {
                if (o == null) return false;
                if (o instanceof Category) {
                    Category category = (Category) o;
                    return name.equals(category.getCategoryName());
                } else
                    return false;
            }

            public String toString() {
                return name + " with " + items.length + " items";
            }
        };
    }

    public static Item createItem(String caption, String iconImageFileName) {
        return new MyItem(caption, iconImageFileName);
    }

    private static class MyItem implements Item {
        private final String caption;
        private final String imagePath;
        private final String unselectedName;

        public MyItem(String caption, String iconImageFileName) {
            // When no unselected name is given, the unselected image name is the selected name
            // plus "-unselected", so "icons/folder3.png" gives "icons/folder3.png-unselected";
            // SelvoVexButton greys the selected image when no resource has that name.
            this(caption, iconImageFileName, iconImageFileName + "-unselected");
        }

        public MyItem(String caption, String iconImageFileName, String unselectedImage) {
            this.caption = caption;
            this.imagePath = iconImageFileName;
            this.unselectedName = unselectedImage;
        }

        public String getCaption() {
            return caption;
        }

        public String getSelectedImageName() {
            return imagePath;
        }

        public String getUnSelectedImageName() {
            return unselectedName;
        }
    }

}
