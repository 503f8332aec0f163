/*
 * Shows sticker categories as swipeable pages with a tab strip and passes a tapped sticker to the
 * owner's callback. reload asks StickerHelper for the categories. Once they arrive, it builds a
 * ViewPager2 adapter with one EmojisFragment page per category and binds each tab's title to its
 * category name. A selection in any page goes through callback, which is read at tap time, so it
 * may be set or replaced after reload.
 */
package com.fendelix.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendelix.lite.R
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.databinding.LayoutMessageVideoEmojisBinding
import com.fendelix.lite.helper.material.StickerHelper
import com.fendelix.lite.module.live.widget.AbsWidgetView
import com.fendelix.lite.module.live.widget.EmojisFragment
import com.fendelix.lite.views.ViewPager2ViewHeightAnimator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

class MessageEmojisView constructor(context: Context, attrs: AttributeSet) : AbsWidgetView<Material, LayoutMessageVideoEmojisBinding>(context, attrs) {
    interface EmojiCallback {
        fun onEmojiSelected(material: Material)
    }

    /**
     * Null means selections are dropped silently.
     */
    var callback: EmojiCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_message_video_emojis
    }

    override fun initView() {}
    fun reload(fragment: Fragment) {
        // The pager and tabs are set up only inside this result callback, and each call builds a
        // fresh adapter and tab mediator.
        StickerHelper.getStickers(context) { propCategoryList ->
            ViewPager2ViewHeightAnimator().setViewPager(mBinding.viewPager)
            mBinding.viewPager.setAdapter(object : FragmentStateAdapter(fragment) {
                override fun getItemCount(): Int {
                    return propCategoryList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Copies the materials into a new list so sorting never reorders the
                    // category's own list; sortBy is stable, so equal priorities keep their order.
                    val materials: MutableList<Material> = ArrayList()
                    materials.addAll(propCategoryList[position].materials)
                    if (materials.size > 1) materials.sortBy { it.priority }
                    return EmojisFragment.newInstance(materials, false) { item ->
                        callback?.onEmojiSelected(item)
                    }
                }
            })
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> tab.text = propCategoryList[position].categoryName }).attach()
            // Tabs are only shown when there is more than one category
            mBinding.tabLayout.visibility = if (propCategoryList.size > 1) View.VISIBLE else View.GONE
        }
    }
}
