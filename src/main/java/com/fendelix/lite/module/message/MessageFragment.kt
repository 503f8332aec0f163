/*
 * Shows a two-page pager, with the conversation list first and the video history second, each
 * under a custom tab title that grows when selected. A clear button in the header is shown only
 * while the first tab is selected; tapping it asks for confirmation and then clears all IM
 * messages. createContentView must run first, because it sets the binding and wires the button;
 * onViewCreated then builds the tabs.
 */
package com.fendelix.lite.module.message

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.ViewHolderMarker
import app.dialog.ClearMsgReminderDialog
import app.dialog.showDialog
import util.ActivityUtils
import util.ResourceUtils
import com.fendelix.im.IMKit
import com.fendelix.im.conversation.ConversationsFragment
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentMessageBinding
import com.fendelix.lite.module.home.view.ViewPagerFragmentAdapter
import com.fendelix.lite.module.message.videohistory.VideoHistoryFragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class MessageFragment : BaseFragment<ViewHolderMarker>() {

    companion object {
        fun newInstance() = MessageFragment()
    }
    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMessageBinding

    private fun initTabLayout() {
        val tabFragments = listOf(
            ConversationsFragment.newInstance(),
            VideoHistoryFragment.newInstance(),
        )
        // Indexed in parallel with tabFragments, so both lists must keep the same order and
        // length.
        val tabTitles = listOf(
            ResourceUtils.getString(R.string.bottom_tab_messages),
            ResourceUtils.getString(R.string.chat_history)
        )
        binding.viewPager.layoutDirection = if (ActivityUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // With two pages the limit is 2, so both pages stay alive and switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = tabFragments.size
        // The TabLayout builds its tabs from the adapter assigned on the next line, so the loop
        // below finds them; a null tab at an index is skipped.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = ViewPagerFragmentAdapter(childFragmentManager, tabFragments)
        for (i in tabFragments.indices) {
            binding.tabLayout.getTabAt(i)?.let {
                // Inflated without a parent, so the TabLayout supplies its layout params when it
                // becomes the tab's custom view.
                val view = layoutInflater.inflate(R.layout.common_tab_layout, null, false)
                val title = view.findViewById<TextView>(R.id.tv_title)
                title.text = tabTitles[i]
                it.setCustomView(view)
                // Index 0 gets the selected style because the pager starts on its first page.
                updateView(view, i == 0)
            }
        }
        // The listener is added after the tabs are styled, so the first tab's starting look comes
        // from the loop above, not from onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    updateView(it, true)
                }
                // The clear button only applies to the first (conversations) tab
                if (tab.position == 0) {
                    binding.ivClearMsg.visibility = View.VISIBLE
                } else {
                    binding.ivClearMsg.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            // Only the title style is reset here; the clear button's visibility is handled solely
            // in onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    updateView(it, false)
                }
            }
        })
    }

    /**
     * The clear runs only from the dialog's callback, inside lifecycleScope, so it is cancelled if
     * the fragment's lifecycle ends first.
     */
    private fun onClickClearMsg() {
        val dialog = ClearMsgReminderDialog(requireContext(), {
            lifecycleScope.launch {
                IMKit.clearAllMessages()
            }
        })
        dialog.showDialog()
    }

    /**
     * Both branches set the same bold font; only the selected flag and the size (20 versus 14, in
     * sp) differ.
     */
    private fun updateView(view: View, isSelectedTab: Boolean) {
        if (isSelectedTab) {
            val title = view.findViewById<TextView>(R.id.tv_title)
            title.isSelected = true
            title.typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.dubai_bold), Typeface.BOLD)
            title.textSize = 20f
        } else {
            val title = view.findViewById<TextView>(R.id.tv_title)
            title.isSelected = false
            title.typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.dubai_bold), Typeface.BOLD)
            title.textSize = 14f
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        // ImmersionBar gives headSpace the status bar's height so the header sits below it.
        ImmersionBar.setStatusBarView(this, binding.headSpace)
        binding.ivClearMsg.setOnClickListener { onClickClearMsg() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
    }
}
