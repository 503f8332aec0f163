/*
 * Hosts the discover tab. HomeTabLayout shows HomeTabManager.tabs2 and reports the chosen tab back
 * through Callback, and each choice swaps that tab's DiscoverListFragment into the container. The
 * title view toggles the tab layout open and shut. A page can be set before or after the view
 * exists; it is stored and applied once the tabs are set.
 */
package com.fendelix.lite.module.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.home.tab.HomeTabItem
import app.home.tab.HomeTabManager
import com.fendelix.lite.R
import com.fendelix.lite.databinding.FragmentDiscoveryBinding
import com.fendelix.lite.module.discover.tab.HomeTabLayout
import com.fendelix.lite.module.home.AlioHostActivity
import com.fendelix.lite.module.search.SearchFragment

/**
 * The DISCOVER tab: the current tab's title opens HomeTabLayout (the tabs of HomeTabManager and the
 * search entry); each tab's anchors are shown by a DiscoverListFragment.
 */
class DiscoverFragment : Fragment(), HomeTabLayout.Callback {
    private lateinit var binding: FragmentDiscoveryBinding
    private lateinit var tabLayout: HomeTabLayout
    private lateinit var tvTab: TextView
    /** The tab a view_discover link names (its page); shown once the tabs are. */
    var page: String? = null
        set(value) { field = value; if (view != null) tabLayout.select(value) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoveryBinding.inflate(inflater, container, false)
        tabLayout = binding.root.findViewById(R.id.home_tab_layout)
        tvTab = binding.root.findViewById(R.id.tv_discover_tab)
        tvTab.setOnClickListener { tabLayout.toggleExpanded() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData comes before select(page), so a page stored earlier is chosen among the loaded
        // tabs.
        tabLayout.setData(HomeTabManager.tabs2, this)
        tabLayout.select(page)
    }

    override fun onTabSelected(tab: HomeTabItem) {
        tvTab.text = tab.title
        // A fragment already added under the tab's key is reused; otherwise a new one is made for
        // that key.
        val fragment = childFragmentManager.findFragmentByTag(tab.key) ?: DiscoverListFragment.newInstance(tab.key, tab.showVIP)
        // commitAllowingStateLoss lets a tab change that comes after state saving go through
        // instead of throwing.
        childFragmentManager.beginTransaction().replace(R.id.discover_container, fragment, tab.key).commitAllowingStateLoss()
    }

    override fun onSearchClick() {
        AlioHostActivity.launch(requireContext(), AlioHostActivity.SEARCH_TYPE, SearchFragment.buildArgs())
    }

    companion object {
        fun newInstance() = DiscoverFragment()
    }
}
