/*
 * Supplies one sticker page per category to a ViewPager2. Each page lists that category's
 * materials ordered by ascending priority and reports picks to the owning EmojisView's callback.
 */
package com.fendelix.lite.module.live.widget

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.data.model.chat.PropCategory

class EmojiPagerAdapter(
    fragment: Fragment, private val propCategoryList: List<PropCategory>,
    private val view: EmojisView
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // Copies the materials so that sorting doesn't reorder the category's own list.
        val mList: MutableList<Material> = ArrayList()
        mList.addAll(propCategoryList[position].materials)
        if (mList.size > 1) {
            mList.sortWith { o1, o2 -> compareValues(o1.priority, o2.priority) }
        }
        // callback is read at selection time, so a listener assigned after the page was created
        // still receives picks; while it is null, picks are dropped.
        return EmojisFragment.newInstance(mList, true) { material: Material ->
            view.callback?.onEmojiSelected(material)
        }
    }

    override fun getItemCount(): Int {
        return propCategoryList.size
    }
}
