package selvovex;

public interface Category {
    /**
     * @return the caption to display on this category of items
     */
    public String getCategoryName();

    public Item[] getCategoryItems();

    /**
     * Redeclared so implementations define equality, and SelvoVexCategory equality delegates to
     * it.
     */
    public boolean equals(Object o);
}
