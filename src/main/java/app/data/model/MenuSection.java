/*
 * A FaqCategory that is always marked valid and sorts by its parent's order number.
 * isParentSection returns true for it.
 */
package app.data.model;

/** A parent menu of FAQ sections: its id is the parent section id, its title the parent's title. */
public class MenuSection extends FaqCategory {
    public MenuSection(long id, String parentSectionId, String parentTitle, int orderNo, int parentOrderNo) {
        // The parent order number goes into the orderNo field, and isValid is fixed at 1.
        super(id, parentSectionId, parentTitle, 1, parentOrderNo);
    }

    @Override
    public boolean isParentSection() {
        return true;
    }
}
