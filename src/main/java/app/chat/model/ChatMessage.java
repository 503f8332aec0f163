/*
 * A plain bean for a reply tag. Both name and the boxed Integer id stay null until they are set.
 */
package app.chat.model;

/** A tag the server attaches to a chat reply: its name and id. */
public class ChatMessage {
    private String name;
    private Integer id;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
}
