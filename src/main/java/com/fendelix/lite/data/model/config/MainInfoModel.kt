/*
 * Bundles the startup configuration: SDK settings, the support account, an optional home prompt,
 * gift and emoji tabs, per-language tabs, a third-party payment switch and tab keys. Every nested
 * type is Serializable, so the whole tree can be serialized; a field of a type that is not
 * Serializable would make that throw NotSerializableException.
 */
package com.fendelix.lite.data.model.config

import com.fendelix.lite.data.model.chat.PropCategory
import java.io.Serializable

/** The app configuration of /my/maininfo. */
class MainInfoModel : Serializable {
    /**
     * Starts as an empty SdkConfig, so only its nested configs need null checks.
     */
    var sdkConfig: SdkConfig = SdkConfig()
    var supportConfig: SupportConfig? = null
    var promptConfig: PromptConfig? = null
    var propCategories: ArrayList<PropCategory>? = null
    var languages: ArrayList<LanguageInfoModel>? = null
    var thirdPartyPayment: Boolean = false
    var tabs: ArrayList<String>? = null

    class SdkConfig : Serializable {
        var aiHelpConfig: AiHelpConfig? = null
        var purchasePostTimes: PurchasePostTimes? = null
    }

    /** Purchase reports to Adjust and Facebook: off, or the revenue multiplied by each one's factor. */
    class PurchasePostTimes : Serializable {
        var af_status_off: Boolean = false
        /**
         * Declared nullable, so a factor that is absent stays distinct from 0.0.
         */
        var adjust_times: Double? = null
        var facebook_times: Double? = null
    }

    class AiHelpConfig : Serializable {
        var appKey: String? = null
        var domain: String? = null
        var appId: String? = null
    }

    class SupportConfig : Serializable {
        var officialUid: String? = null
    }
}
