package model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat rating form the server sends at login: its title, the two end labels, the text for a
 * new conversation, the star count from which details are asked, and the detail options by id.
 */
public class Evaluation {
    private final String title;
    private final String hatedText;
    private final String lovedText;
    private final String newConversationText;
    private final int detailStar;
    private final Map<Integer, String> details = new LinkedHashMap<>();

    public Evaluation(String title, String hatedText, String lovedText, String newConversationText, int detailStar) {
        this.title = title;
        this.hatedText = hatedText;
        this.lovedText = lovedText;
        this.newConversationText = newConversationText;
        this.detailStar = detailStar;
    }

    public void addDetail(int id, String text) {
        details.put(id, text);
    }

    public String getTitle() { return title; }
    public String getHatedText() { return hatedText; }
    public String getLovedText() { return lovedText; }
}
