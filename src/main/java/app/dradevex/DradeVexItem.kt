/*
 * Immutable data holder pairing a type string with four resource IDs.
 */
package app.dradevex

data class DradeVexItem(
    val type: String,
    val textColorResId: Int,
    val backgroundResId: Int,
    val titleResId: Int,
    val descResId: Int
)
