/*
 * Sticker picker panel. reload fetches sticker categories through StickerHelper, then wires up a
 * ViewPager2 of category pages and a tab row labelled with category names. A touch area hides the
 * panel, and selections from the pages reach callback through EmojiPagerAdapter.
 */
package com.fendelix.lite.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.fendelix.lite.R
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.data.model.chat.PropCategory
import com.fendelix.lite.databinding.VideoEmojisBinding
import com.fendelix.lite.helper.material.StickerHelper
import com.fendelix.lite.views.ViewPager2ViewHeightAnimator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EmojisView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<Material, VideoEmojisBinding>(context, attrs),
    View.OnClickListener {

    var callback: SelectListener? = null

    override fun getLayoutId(): Int {
        return R.layout.video_emojis
    }

    override fun initView() {
        // The touch area's click is routed to onClick, which hides the panel.
        mBinding.vTouch.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.v_touch) hideView()
    }

    /**
     * The fragment hosts the adapter, so the pages live in its child fragment manager and follow
     * its lifecycle.
     */
    fun reload(fragment: Fragment) {
        StickerHelper.getStickers(context) { propCategoryList: List<PropCategory> ->
            ViewPager2ViewHeightAnimator().setViewPager(mBinding.viewPager)
            // Each reload installs a new adapter and a new tab mediator, replacing the previous
            // pages.
            mBinding.viewPager.adapter = EmojiPagerAdapter(fragment, propCategoryList, this)
            // 附加tab
            TabLayoutMediator(
                mBinding.tabLayout,
                mBinding.viewPager
            ) { tab: TabLayout.Tab, i: Int -> bindTabText(propCategoryList, tab, i) }.attach()
            // With one category or none, the tab row is hidden because there is nothing to switch
            // between.
            mBinding.tabLayout.visibility =
                if (propCategoryList.size > 1) VISIBLE else GONE
        }
    }

    /**
     * TabLayoutMediator calls this for each position i. Because i indexes the same list the
     * adapter was built from, tab labels match their pages.
     */
    private fun bindTabText(propCategoryList: List<PropCategory>, tab: TabLayout.Tab, i: Int) {
        tab.apply {
            text = propCategoryList[i].name
        }
    }

    interface SelectListener {
        fun onEmojiSelected(material: Material)
    }

}
