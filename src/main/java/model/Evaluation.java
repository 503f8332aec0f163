/*
 * The server's form values are fixed at construction; detail options are appended afterwards with
 * addDetail and kept in the order added.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat rating form the server sends at login: its title, the two end labels, the text for a
 * new conversation, the star count from which details are asked, and the detail options by id.
 */
public class Evaluation {
    private final String title;
    private final String hatedText;
    private final String lovedText;
    private final String newConversationText;
    /**
     * Returned by getMaxSuggestionCount.
     */
    private final int detailStar;
    private final List<SuggestionItem> suggestions = new ArrayList<>();

    public Evaluation(String title, String hatedText, String lovedText, String newConversationText, int detailStar) {
        this.title = title;
        this.hatedText = hatedText;
        this.lovedText = lovedText;
        this.newConversationText = newConversationText;
        this.detailStar = detailStar;
    }

    /**
     * Appends a new item on every call; a repeated id adds a second entry rather than replacing
     * the first.
     */
    public void addDetail(int id, String text) {
        SuggestionItem item = new SuggestionItem();
        item.setId(id);
        item.setText(text);
        suggestions.add(item);
    }

    public String getTitle() { return title; }
    public String getHatedText() { return hatedText; }
    public String getLovedText() { return lovedText; }
    public int getMaxSuggestionCount() { return detailStar; }
    /**
     * Returns the backing list itself, so changes a caller makes to it change this form.
     */
    public List<SuggestionItem> getSuggestions() { return suggestions; }

    /** One detail option of the form, and one the player picked. */
    public static class SuggestionItem {
        private int id;
        /**
         * Null until setText is called; id defaults to 0.
         */
        private String text;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
