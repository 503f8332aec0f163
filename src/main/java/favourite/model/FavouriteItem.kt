/*
 * Pairs a text label with background and icon drawable resource ids.
 */
package favourite.model

import androidx.annotation.DrawableRes

data class FavouriteItem(
    val text: String,
    @DrawableRes
    val backgroundResId: Int,
    @DrawableRes
    val iconResId: Int
)
