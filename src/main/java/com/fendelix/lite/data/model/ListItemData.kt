/*
 * items stays null unless filled; the response callbacks read only items.
 */
package com.fendelix.lite.data.model

import java.io.Serializable

/** A page of a list reply. */
class ListItemData<T> : Serializable {
    var items: ArrayList<T>? = null
    var total: Int = 0
    var page: Int = 0
}
