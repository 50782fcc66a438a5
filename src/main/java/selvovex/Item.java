package selvovex;

/**
 * Image names are loaded as resources relative to SelvoVexButton and also serve as image
 * registry keys.
 */
public interface Item {
    /**
     * @return the icon to display on this item of the bar
     */
    public String getSelectedImageName();

    /**
     * If this icon is needed and nothing is supplied, the utility will create an
     * 'unselected' image for you by greying the selected image.
     *
     * @return the icon to display when this item isn't selected
     */
    public String getUnSelectedImageName();

    /**
     * @return the caption to display on this item of the bar
     */
    public String getCaption();
}
