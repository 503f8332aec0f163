/*
 * Declares the operations on FAQ categories: lookup by section or id, listing all, clearing, and
 * bulk insert from a JSON array.
 */
package app.data.section;

import java.util.List;

import org.json.JSONArray;

import app.data.model.FaqCategory;

public interface FaqSectionSource {
    List<FaqCategory> getBySection(String sectionId);

    void clear();

    List<FaqCategory> getAll();

    FaqCategory getById(String id);

    boolean insertAll(JSONArray sections);
}
