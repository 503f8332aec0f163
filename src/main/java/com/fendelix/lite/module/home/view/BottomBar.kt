/*
 * Builds a row of bottom navigation tabs from string keys, each tab pairing a fragment with icon
 * resources, and keeps one tab selected. setupItems fills items and inflates one child view per
 * item in the same order, so child i always describes items[i]. selectTab, setBadgeShow and
 * currentKey all rely on that match. Selecting a tab redraws every icon, switches the background
 * for the camera tab and then notifies the listener.
 */
package com.fendelix.lite.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fendelix.lite.R
import com.fendelix.lite.module.discover.DiscoverFragment
import com.fendelix.lite.module.faceu.FaceFragment
import com.fendelix.lite.module.message.MessageFragment
import com.fendelix.lite.module.user.MineFragment

import app.navigation.BottomItemWrapper as TabItem

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val items = mutableListOf<TabItem>()
    /**
     * Stays -1 until the first selectTab call; currentKey throws until then because no item has
     * that index.
     */
    private var selectedIndex = -1

    private var onCheckListener: OnCheckListener? = null

    /**
     * Builds a fresh list on each read, in tab order, so fragment indices match tab indices.
     */
    val fragments: List<Fragment>
        get() = items.map { it.fragment }

    val currentKey: String
        get() = items[selectedIndex].tabKey

    /**
     * Returns -1 when no tab has the key; with duplicate keys, such as two DASHBOARD tabs, the
     * first match wins.
     */
    fun indexOfKey(key: String): Int {
        return items.indexOfFirst { it.tabKey == key }
    }

    /**
     * index is a child position. A count of 0 or less hides the badge, and counts above 99 show as
     * 99+: 150 gives 99+, while 42 gives 42.
     */
    fun setBadgeShow(index: Int, showBadge: Int) {
        val tvBadge = getChildAt(index).findViewById<TextView>(R.id.tv_badge)
        tvBadge.visibility = if (showBadge > 0) View.VISIBLE else View.GONE
        tvBadge.text = if (showBadge <= 99) showBadge.toString() else "99+"
    }

    fun setupItems(keys: List<String>?, listener: OnCheckListener) {
        // A null list adds no items and no views, but the listener is still stored. Any key
        // outside the four known ones still yields a DASHBOARD tab, so no slot is dropped.
        keys?.forEach { key ->
            when (key) {
                "CHAT" -> {
                    items.add(
                        TabItem(
                            "CHAT",
                            MessageFragment.newInstance(),
                            R.drawable.main_tab_icon_msg_selector,
                            R.drawable.vector_ic_msg_checked_trans,
                            R.drawable.vector_ic_msg_unchecked,
                            R.string.bnb_txt_msg
                        )
                    )
                }
                "DISCOVER" -> {
                    items.add(
                        TabItem(
                            "DISCOVER",
                            DiscoverFragment.newInstance(),
                            R.drawable.main_tab_icon_discover_selector,
                            R.drawable.vector_ic_discover_checked_trans,
                            R.drawable.vector_ic_discover_unchecked,
                            R.string.bnb_txt_discover
                        )
                    )
                }
                "ON_CAM" -> {
                    items.add(
                        TabItem(
                            "ON_CAM",
                            FaceFragment.newInstance(),
                            R.drawable.main_tab_barcode_area_selector,
                            R.drawable.vector_ic_camera_bg,
                            R.drawable.vector_ic_camera_bg,
                            R.string.TOP_NEW_FCE_TAR,
                            R.color.white
                        )
                    )
                }
                "DASHBOARD" -> {
                    items.add(
                        TabItem(
                            "DASHBOARD",
                            MineFragment.newInstance(),
                            R.drawable.vector_ic_mine_checked,
                            R.drawable.vector_ic_mine_unchecked,
                            R.drawable.vector_ic_mine_unchecked,
                            R.string.bnb_txt_mine
                        )
                    )
                }
                else -> {
                    items.add(
                        TabItem(
                            "DASHBOARD",
                            MineFragment.newInstance(),
                            R.drawable.vector_ic_mine_checked,
                            R.drawable.vector_ic_mine_unchecked,
                            R.drawable.vector_ic_mine_unchecked,
                            R.string.bnb_txt_mine
                        )
                    )
                }
            }
        }
        onCheckListener = listener
        val inflater = LayoutInflater.from(context)
        // Views are inflated without icons, which appear only once selectTab runs; each click
        // handler captures its own index i.
        for (i in 0 until items.size) {
            val view = inflater.inflate(R.layout.view_bottom_tab_item, this, false)
            view.setOnClickListener { selectTab(i) }
            addView(view)
        }
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab does nothing, so the listener is not called again.
        if (index == selectedIndex) return
        // With tabs CHAT, ON_CAM, DASHBOARD, selectTab(1) sets the background to
        // main_tab_barcode_area_bg and gives tabs 0 and 2 their unSelectIconTransparentResId.
        val isTransparent = index.isCameraTab()

        setBackgroundResource(
            if (isTransparent) R.color.main_tab_barcode_area_bg
            else R.color.white
        )

        for (i in 0 until childCount) {
            val item = getChildAt(i)
            val model = items[i]
            val ivIcon = item.findViewById<ImageView>(R.id.iv_icon)
            when (index) {
                i -> ivIcon.setImageResource(model.selectIconResId)
                else -> ivIcon.setImageResource(if (isTransparent) model.unSelectIconTransparentResId else model.unSelectIconResId)
            }
        }
        // Set before notifying, so currentKey already reports the new tab inside the callback.
        selectedIndex = index
        onCheckListener?.onTabSelected(index, items[index].tabKey)
    }

    private fun Int.isCameraTab(): Boolean {
        return items[this].tabKey == "ON_CAM"
    }

    interface OnCheckListener {
        fun onTabSelected(index: Int, tabKey: String)
    }
}
