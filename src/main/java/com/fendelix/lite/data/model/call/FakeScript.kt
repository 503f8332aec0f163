/*
 * Holds a list of text lines, which starts as an empty non-null list.
 */
package com.fendelix.lite.data.model.call

/** A preset line of /robot/aiam/speechs. */
class FakeScript {
    var text: ArrayList<String> = ArrayList()
}
