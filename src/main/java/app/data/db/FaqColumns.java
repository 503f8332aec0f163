/*
 * Projection arrays for queries on the faqs table. EXTENDED_COLUMNS begins with the same six
 * columns as SUMMARY_COLUMNS and adds the update time, update date and image columns.
 */
package app.data.db;

/** Column lists of the FAQ cache's "faqs" table, in the order the stores read them. */
public final class FaqColumns {
    public static final String[] SUMMARY_COLUMNS = {"faqId", "publishId", "sectionId", "title", "isValid", "isHelpFull"};
    public static final String[] EXTENDED_COLUMNS = {"faqId", "publishId", "sectionId", "title", "isValid", "isHelpFull",
            "lastUpdateTime", "lastUpdateDate", "imgUrl"};

    private FaqColumns() {
    }
}
