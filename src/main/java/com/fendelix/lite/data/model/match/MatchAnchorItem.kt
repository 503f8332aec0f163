/*
 * Wraps one anchor's optional AnchorInfo with like and vip flags.
 */
package com.fendelix.lite.data.model.match

import com.fendelix.lite.data.model.anchor.AnchorInfo
import java.io.Serializable

/** An on-cam anchor card of /anchors/oncam. */
class MatchAnchorItem : Serializable {
    var anchorInfo: AnchorInfo? = null
    var isLikeUser: Boolean = false
    var vip: Boolean = false

    /**
     * Kotlin exposes vip as getVip(); this adds an isVip() accessor that returns the same field.
     */
    fun isVip() = vip
}
