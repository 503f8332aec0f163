/*
 * Builds a two-page billing screen: a view pager holding the coins-out list and the recharge page,
 * tied to a tab strip with custom tab views. createContentView inflates the data-binding layout
 * and stores the binding, and onViewCreated then calls initTabLayout, which needs that binding.
 * initTabLayout wires the pager to the tabs and gives each tab a title view. updateView then keeps
 * the title's selected state and bold or regular font in step with tab selection.
 */
package com.fendelix.lite.module.user.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.ViewHolderMarker
import util.ActivityUtils
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentBillingDetailBinding
import com.fendelix.lite.module.home.view.ViewPagerFragmentAdapter
import com.google.android.material.tabs.TabLayout

/**
 * A simple [Fragment] subclass.
 * Use the [BillingDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BillingDetailFragment : BaseFragment<ViewHolderMarker>() {

    companion object {
        /**
         * The bundle is attached unchanged, so a null argument leaves the fragment with no
         * arguments.
         */
        fun newInstance(args: Bundle?): BillingDetailFragment {
            val fragment = BillingDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in createContentView; any code reading it before that throws an
     * uninitialized-property error.
     */
    private lateinit var binding: FragmentBillingDetailBinding

    private fun initTabLayout() {
        // Page order matters: index 0 is coins-out and index 1 is recharge, and the titles below
        // are matched to tabs purely by index.
        val viewPagerFragmentAdapter = ViewPagerFragmentAdapter(
            childFragmentManager,
            listOf(
                CoinsOutFragment.newInstance(),
                RechargeFragment.create()
            )
        )

        val tabs = listOf(
            ResourceUtils.getString(R.string.coins_out),
            ResourceUtils.getString(R.string.recharge_label)
        )

        // The pager's direction follows ActivityUtils.isRtl, so in a right-to-left locale the
        // pages run the same way as the tabs.
        binding.viewPager.layoutDirection =
            if (ActivityUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // The pager is linked to the tabs before its adapter is set, and the tabs are looked up
        // only after the adapter is in place.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = viewPagerFragmentAdapter

        // A tab index with no tab gets no custom view and is skipped. Tab 0 starts in the bold,
        // selected style because the pager opens on the first page.
        for (i in tabs.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                val tabView = layoutInflater.inflate(R.layout.layout_tab_view, null, false)
                (tabView.findViewById(R.id.tab_title_textview) as TextView).text = tabs[i]
                tab.customView = tabView
                updateView(i, tabView, i == 0)
            }
        }

        // Reselecting a tab changes nothing. Unselect and select switch the font between regular
        // and bold on the tab's custom view.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateView(tab.position, it, false) }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { updateView(tab.position, it, true) }
            }
        })
    }

    /**
     * Setting isSelected lets any state-based styling in the tab layout react. The font is loaded
     * from resources with requireContext, so this must run while the fragment is attached.
     */
    private fun updateView(index: Int, view: View, isSelected: Boolean) {
        val title = view.findViewById(R.id.tab_title_textview) as TextView
        title.isSelected = isSelected
        if (isSelected) {
            title.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold)
        } else {
            title.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_regular)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment framework adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_billing_detail,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super and after createContentView has set the binding, which initTabLayout
        // depends on.
        initTabLayout()
    }
}
