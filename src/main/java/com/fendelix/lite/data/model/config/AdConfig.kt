/*
 * Holds the coins per ad, the number of chances, and the on flag isActivite.
 */
package com.fendelix.lite.data.model.config

import java.io.Serializable

/** The rewarded-ad configuration of /task/watchad. */
class AdConfig : Serializable {
    var rewardPerAd: Int = 0
    var chances: Int = 0
    var isActivite: Boolean = false
}
