/*
 * Ties one language to its tabs, kept in list order. Each TabInfo carries a key, a title and a
 * privilege flag, and it is Serializable so the whole model can be serialized.
 */
package com.fendelix.lite.data.model.config

import java.io.Serializable

/** The discover tabs offered for one language. */
class LanguageInfoModel : Serializable {
    var language: String? = null
    var tabs: ArrayList<TabInfo> = ArrayList()

    class TabInfo : Serializable {
        var key: String? = null
        var title: String? = null
        var privilege: Boolean = false
    }
}
