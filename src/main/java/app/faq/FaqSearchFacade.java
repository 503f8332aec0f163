/*
 * Offers keyword search over FAQ items and a JSON import, backed by a SqliteFaqStoreBasic and a
 * SectionDao. Both are created only once an activity is tracked. Search is gated by
 * faqSearchEnabled and the retrying isReady check; import only needs the backends to exist.
 */
package app.faq;

import app.chat.ui.ActivityTracker;
import app.data.section.FaqSectionSource;
import app.data.section.FaqStore;
import app.data.section.SectionDao;
import app.data.section.SqliteFaqStoreBasic;
import app.data.model.FaqItem;
import sdk.core.SdkCore;

import java.util.List;

import org.json.JSONArray;

public class FaqSearchFacade {
    private FaqStore dataSource;
    private FaqSectionSource importer;

    private boolean ready;


    public FaqSearchFacade() {
        ready = initBackends();
    }

    private boolean initBackends() {
        try {
            if (ActivityTracker.getActivity() != null) {
                dataSource = new SqliteFaqStoreBasic();
                importer = new SectionDao();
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
        if (!SdkCore.getInstance().faqSearchEnabled) {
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


    public List<FaqItem> searchFaqs(final String keyword) {

        if (!isReady()) {
            return null;
        } else {
            return dataSource.getBySection(keyword);
        }
    }

    /**
     * Retries backend creation when an earlier attempt failed. It returns false rather than
     * calling a null importer, and it does not consult faqSearchEnabled.
     */
    public boolean importJson(final JSONArray items) {
        if (!ready) {
            ready = initBackends();
        }
        if (!ready) {
            return false;
        }
        return importer.insertAll(items);
    }




}
