/*
 * Gives the FAQ module category listing, item lookup, section search, clearing and JSON import
 * over a FaqModuleSqliteStore and a SectionFaqDao. Both are created once an activity is tracked.
 * The reads and refresh are gated by isReady, which requires faqEnabled and retries backend
 * creation after a failed attempt.
 */
package app.faq;

import app.chat.ui.ActivityTracker;
import app.data.section.FaqModuleSqliteStore;
import app.data.section.FaqSectionSource;
import app.data.section.FaqStore;
import app.data.section.SectionFaqDao;
import app.data.model.FaqCategory;
import app.data.model.FaqItem;
import sdk.core.SdkCore;

import java.util.List;

import org.json.JSONArray;

public class FaqRepository {
    private FaqStore dataSource;
    private FaqSectionSource importer;

    private boolean ready;


    public FaqRepository() {
        ready = initBackends();
    }

    private boolean initBackends() {
        try {
            if (ActivityTracker.getActivity() != null) {
                dataSource = new FaqModuleSqliteStore();
                importer = new SectionFaqDao();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private boolean isReady() {
        if (!SdkCore.getInstance().faqEnabled) {
            return false;
        }
        if (!ready) {
            ready = initBackends();
        }
        if (!ready) {
            return false;
        } else {
            return true;
        }
    }

    public List<FaqCategory> getAllCategories() {
        if (!isReady()) {
            return null;
        } else {
            return importer.getAll();
        }
    }

    public FaqItem getItem(final String id) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.getByFaqId(id);
        }
    }

    public List<FaqItem> searchItems(final String keyword) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.getBySection(keyword);
        }
    }

    /**
     * Clears the importer only when ready and faqEnabled. Nothing is reinserted here, so
     * categories stay empty until importJson is called.
     */
    public void refresh() {
        if (isReady()) {
            importer.clear();
        }
    }

    /**
     * Skips the faqEnabled check and needs only the backends, retrying their creation first. The
     * && keeps insertAll from running on a null importer when creation fails.
     */
    public boolean importJson(final JSONArray categories) {
        if (!ready) {
            ready = initBackends();
        }
        return ready && importer.insertAll(categories);
    }



}
