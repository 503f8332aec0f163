/*
 * Holds one home tab's fixed fields plus a mutable selected flag.
 */
package app.home.tab

data class HomeTabItem(
    val key: String,
    val title: String,
    val showVIP: Boolean = false,
    var selected: Boolean = false
)
