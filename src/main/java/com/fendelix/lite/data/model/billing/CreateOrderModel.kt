/*
 * Holds a prepared order in mutable fields that are never null by default; it is Serializable, so
 * it can be serialized together with its ArrayList of package names.
 */
package com.fendelix.lite.data.model.billing

import java.io.Serializable

/** A prepared third-party order (/pay2/prepare): its id and the page that pays it. */
class CreateOrderModel : Serializable {
    var orderId: String = ""
    var link: String = ""
    var packageNames: ArrayList<String> = ArrayList()
}
