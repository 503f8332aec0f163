/*
 * Serves chat FAQ lookups and a JSON category import through two backends: a SqliteFaqStore for
 * single items and item lists, and a MenuDao for categories. Both are built only when
 * ActivityTracker reports an activity. The constructor makes a first attempt, and every public
 * method goes through isReady, which retries construction after a failed attempt. Read methods
 * return null when chat is disabled or the backends cannot be built, so callers must treat null as
 * "unavailable" rather than "no results".
 */
package app.faq;

import app.chat.ui.ActivityTracker;
import app.data.section.FaqSectionSource;
import app.data.section.FaqStore;
import app.data.section.MenuDao;
import app.data.section.SqliteFaqStore;
import app.data.model.FaqCategory;
import app.data.model.FaqItem;
import sdk.core.SdkCore;

import java.util.List;

import org.json.JSONArray;

public class ChatRepository {
    private FaqStore dataSource;
    private FaqSectionSource importer;

    /**
     * Set only from initBackends. Once true it is never reset in this class, so the backends are
     * built at most once.
     */
    private boolean ready;

    public ChatRepository() {
        ready = initBackends();
    }

    /**
     * The chatEnabled flag is checked before ready, so disabling chat makes every read method
     * return null even after the backends exist.
     */
    private boolean isReady() {
        if (!SdkCore.getInstance().chatEnabled) {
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

    /**
     * Returns false without assigning the fields when no activity is tracked. Any exception from
     * the backend constructors is caught, so a failure just leaves ready false for the next retry.
     */
    private boolean initBackends() {
        try {
            if (ActivityTracker.getActivity() != null) {
                dataSource = new SqliteFaqStore();
                importer = new MenuDao();
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public List<FaqCategory> getChatsByKey(final String key) {
        if (!isReady()) {
            return null;
        } else {
            return importer.getBySection(key);
        }
    }

    public FaqItem getChat(final String id) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.getByFaqId(id);
        }
    }

    public FaqItem getChatByName(final String name) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.getByPublishId(name);
        }
    }

    public List<FaqItem> listChatsByTag(final String tagName) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.searchByTitle(tagName);
        }
    }

    public List<FaqCategory> getAllChats() {
        if (!isReady()) {
            return null;
        } else {
            return importer.getAll();
        }
    }

    /**
     * Delegates to getBySection, not to a text search; filterChats is the method that matches item
     * bodies.
     */
    public List<FaqItem> searchChats(final String keyword) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.getBySection(keyword);
        }
    }

    public List<FaqItem> filterChats(final String keyword) {
        if (!isReady()) {
            return null;
        } else {
            return dataSource.searchByBody(keyword);
        }
    }

    public void setChatFlag(final String id, final boolean flag) {
        // Because of the short-circuit, isReady and its chatEnabled check run only while ready is
        // false. Once the backends exist, the update proceeds whatever chatEnabled says.
        if (!ready && !isReady()) {
            return;
        }
        dataSource.updateHelpful(flag, id);
    }

    public boolean importJson(final JSONArray categories) {
    	// Same guard as setChatFlag. Import fails only when the backends are still missing and
    	// either chat is disabled or they cannot be built yet.
    	if (!ready && !isReady()) {
    		return false;
    	}
    	return importer.insertAll(categories);
    }

    public FaqCategory getChatCategory(final String key) {
    	if (!isReady()) {
    		return null;
    	} else {
    		return importer.getById(key);
    	}
    }

}
