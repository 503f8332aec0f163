/*
 * Holds one tab with materials, a non-null list, and vpbProps, which stays null until set. Both
 * element types are Serializable, so the whole tab can be serialized.
 */
package com.fendelix.lite.data.model.chat

import java.io.Serializable

/** A tab of gifts or emojis. */
class PropCategory : Serializable {
    var categoryId: String? = null
    var name: String? = null
    var categoryName: String? = null
    var materials: ArrayList<Material> = ArrayList()
    var vpbProps: ArrayList<VPBProp>? = null
}
