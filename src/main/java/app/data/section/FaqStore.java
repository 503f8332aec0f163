/*
 * Declares the FAQ lookups by publish id or FAQ id, section listing, title and body search, and
 * the helpful vote update that FaqModuleSqliteStore, SqliteFaqStore and SqliteFaqStoreBasic
 * implement.
 */
package app.data.section;

import java.util.List;

import app.data.model.FaqItem;

public interface FaqStore {

    FaqItem getByPublishId(String publishId);

    FaqItem getByFaqId(String faqId);

    void updateHelpful(boolean isHelpful, String faqId);

    List<FaqItem> getBySection(String sectionId);

    List<FaqItem> searchByTitle(String searchText);

    List<FaqItem> searchByBody(String searchTerm);
}
