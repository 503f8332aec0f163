/*
 * Groups one day's spending: date labels the group, and items lists each spend with its type, its
 * toUid target, its coin amount and its time.
 */
package com.fendelix.lite.data.model.billing.history

/** One day of coin spending (/my/records). */
class CoinsOutItem {
    var date: String? = null
    var items: ArrayList<ItemsBean> = ArrayList()

    class ItemsBean {
        var type: Int = 0
        var toUid: String? = null
        var coins: Int = 0
        var time: Long = 0
    }
}
