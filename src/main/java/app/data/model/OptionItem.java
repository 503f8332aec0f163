/*
 * Lets the FAQ list show sections and questions the same way, through their titles.
 */
package app.data.model;

/** One row of the customer-service FAQ list: a section or a question. */
public interface OptionItem {
    String getTitle();
}
