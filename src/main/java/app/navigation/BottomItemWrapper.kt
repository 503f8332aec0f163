/*
 * Holds one bottom-navigation tab: its page, icons, label and text color resources.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.mbridge.msdk.R

// 底部导航项：页面、图标、文字及颜色资源
data class BottomItemWrapper(
    val key: String,
    val fragment: Fragment,
    val selectIconResId: Int,
    val unSelectIconTransparentResId: Int,
    val unSelectIconResId: Int,
    val textResId: Int,
    val selectTextColorResId: Int = 2131099761,
    val unSelectTextColorResId: Int = 2131099766,
    val unSelectTranslateTextColorResId: Int = R.color.white
) {
    /**
     * Read-only alias that always returns key.
     */
    val tabKey: String get() = key
}
