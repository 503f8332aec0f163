/*
 * Works out the home screen's tab list and caches it. saveConfig stores per-language tab configs
 * and empties the cache. The next tabs2 read refills the cache from the stored entry matching the
 * locale's language, otherwise from the English entry, otherwise from the resource defaults.
 */
package app.home.tab

import app.config.ConfigStore
import util.ResourceUtils
import com.alibaba.fastjson.TypeReference
import com.fendelix.lite.R
import com.fendelix.lite.data.model.config.LanguageInfoModel
import com.fendelix.lite.data.model.config.LanguageInfoModel.TabInfo
import com.fendelix.lite.util.LocaleSetter
import java.util.Locale

object HomeTabManager {
    /**
     * tabs2 returns this same list, which saveConfig empties.
     */
    private var tabCache: ArrayList<TabInfo> = ArrayList()

    private fun getDefaultTabs(): List<TabInfo> {
        val keys = ResourceUtils.getStringArray(R.array.tab_key_short)
        val names = ResourceUtils.getStringArray(R.array.tab_title_short)
        val list = ArrayList<TabInfo>()
        // Titles pair with keys by index, so the title array needs at least as many items as the
        // key array.
        for (i in keys.indices) {
            val tab = TabInfo()
            tab.key = keys[i]
            tab.title = names[i]
            list.add(tab)
        }

        return list
    }

    @JvmStatic
    fun saveConfig(data: List<LanguageInfoModel>?) {
        // Returns before clearing, so the existing cache survives a null or empty call.
        if (data.isNullOrEmpty()) {
            return
        }
        val list = ArrayList<LanguageInfoModel>()
        for (info in data) {
            if (!info.tabs.isNullOrEmpty()) {
                list.add(info)
            }
        }

        // If no entry had tabs, the stored config stays as it was.
        if (list.isNotEmpty()) {
            ConfigStore.save("home_tab_config", list)
        }

        tabCache.clear()
    }

    @JvmStatic
    val tabs2: List<TabInfo>
        get() {
            if (tabCache.isNotEmpty()) {
                return tabCache
            }

            // Only the language code is compared, so both en_US and en_GB match an entry for "en".
            val language = LocaleSetter.getEffectiveLocale().language
            val list = ConfigStore.load(
                "home_tab_config",
                object : TypeReference<ArrayList<LanguageInfoModel>>() {}
            )
            list?.firstOrNull { it.language == language }?.let {
                tabCache.addAll(it.tabs)
            }

            // Fall back to the English tabs, then to the built-in defaults
            if (tabCache.isEmpty() && list != null) {
                // For example, a fr locale with stored en and es entries yields the en tabs.
                list.firstOrNull { it.language == Locale.ENGLISH.language }?.let {
                    tabCache.addAll(it.tabs)
                }
            }

            if (tabCache.isEmpty()) {
                tabCache.addAll(getDefaultTabs())
            }

            return tabCache
        }
}
