/*
 * Both chat text colors are resolved once, on first use of the object, and then shared by the
 * message holders.
 */
package app.chat.message

import util.ResourceUtils
import com.mbridge.msdk.R

object ChatColors {
    private val selfTextColor = ResourceUtils.getColor(R.color.white)
    private val otherTextColor = ResourceUtils.getColor(com.fendelix.lite.R.color.otherTextColor)
    
    fun getSelfTextColor(): Int = selfTextColor
    fun getOtherTextColor(): Int = otherTextColor
}
