/*
 * A section row of the FAQ list. It stores the row id, section id, title, validity flag and order
 * number, but only the section id and title can be read. isParentSection is how callers tell it
 * apart from a MenuSection.
 */
package app.data.model;

/** One FAQ section of the customer-service FAQ cache (a row of the "sections" table). */
public class FaqCategory implements OptionItem {
    private long id;
    private String sectionId;
    private String title;
    private int isValid;
    private int orderNo;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public FaqCategory() {
    }

    public FaqCategory(long id, String sectionId, String title, int isValid, int orderNo) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.isValid = isValid;
        this.orderNo = orderNo;
    }

    public String getSectionId() {
        return sectionId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** A parent menu groups sections; only MenuSection is one. */
    public boolean isParentSection() {
        return false;
    }
}
