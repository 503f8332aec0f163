/*
 * A FAQ question row. The eight-argument constructor fills the columns that every query reads. The
 * eleven-argument constructor chains to it and adds the update time, update date and image URL.
 * The getters expose the ids, title, body, date and image URL to the list and detail screens.
 */
package app.data.model;

/** One FAQ question of the customer-service FAQ cache (a row of the "faqs" table). */
public class FaqItem implements OptionItem {
    private long id;
    private String faqId;
    private String publishId;
    private String sectionId;
    private String title;
    private String body;
    private int isValid;
    private int isHelpful;
    private String lastUpdateTime;
    private String lastUpdateDate;
    private String imgUrl;

    public FaqItem() {
    }

    public FaqItem(long id, String faqId, String publishId, String sectionId, String title, String body,
                   int isValid, int isHelpful) {
        this.id = id;
        this.faqId = faqId;
        this.publishId = publishId;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
        this.isValid = isValid;
        this.isHelpful = isHelpful;
    }

    public FaqItem(long id, String faqId, String publishId, String sectionId, String title, String body,
                   int isValid, int isHelpful, String lastUpdateTime, String lastUpdateDate, String imgUrl) {
        // Chaining sets the shared fields the same way in both constructors. With the shorter
        // constructor, the three extra fields stay null.
        this(id, faqId, publishId, sectionId, title, body, isValid, isHelpful);
        this.lastUpdateTime = lastUpdateTime;
        this.lastUpdateDate = lastUpdateDate;
        this.imgUrl = imgUrl;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getSectionId() {
        return sectionId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns lastUpdateDate. It is null for items built with the eight-argument constructor.
     */
    public String getDate() {
        return lastUpdateDate;
    }

    /**
     * Null unless the eleven-argument constructor was used.
     */
    public String getIconUrl() {
        return imgUrl;
    }
}
