/*
 * Shows the home tabs followed by a search button, and reports tab choices and search taps through
 * Callback. setData builds the items from the tab config, marks the first one selected and writes
 * them into the shared tabs list through DiffCallbackUtil. Later selections, from select or from a
 * tap, rewrite that same list with a new selected flag. A tap on a tab also flips the expanded
 * flag, which shows or hides this whole view, and a tap on the root while expanded collapses it
 * again. setData must run before select or taps have anything to act on.
 */
package com.fendelix.lite.module.discover.tab

import app.account.AccountState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.base.ItemViewBinder
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.DiffCallbackUtil
import com.fendelix.lite.data.model.config.LanguageInfoModel
import com.fendelix.lite.databinding.ItemHomeTabBinding
import com.fendelix.lite.databinding.ItemHomeTabSearchBinding
import com.fendelix.lite.databinding.LayoutHomeTabBinding
import java.util.concurrent.atomic.AtomicBoolean
import app.home.tab.HomeTabItem
import app.util.ViewAnimations

class HomeTabLayout : FrameLayout {

	private lateinit var binding: LayoutHomeTabBinding
	/**
	 * Backing list shared with the adapter. It is changed only by the DiffCallbackUtil.updateList
	 * calls in this class, each of which passes the same adapter.
	 */
	private val tabs = ArrayList<HomeTabItem>()
	/**
	 * The adapter wraps the same list that setData and the tab click hand to
	 * DiffCallbackUtil.updateList.
	 */
	private val adapter: TabAdapter = TabAdapter(tabs)
	/**
	 * Starts false, so the first toggleExpanded makes the view VISIBLE. handleRootClick reads it
	 * to decide whether a root tap collapses.
	 */
	private val expanded = AtomicBoolean(false)
	/**
	 * Set by setData. Until then, tab selections and search taps reach no one.
	 */
	private var callback: Callback? = null

	constructor(context: Context) : super(context) {
		initView(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		initView(context)
	}

	private fun initView(context: Context) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_tab, this, true)
		binding.recycleView.adapter = adapter
		// Root taps can only collapse the view, never expand it, because handleRootClick toggles
		// only while expanded.
		binding.root.setOnClickListener { handleRootClick() }
	}

	fun setData(tabs: List<LanguageInfoModel.TabInfo>, callback: Callback) {
		this.callback = callback
		val cachedTabs = mutableListOf<HomeTabItem>()
		// The third argument is true only for privilege tabs while the account is not VIP, and the
		// fourth is true only for index 0. A null key or title becomes an empty string.
		tabs.forEachIndexed { index, tab ->
			val tabItem = HomeTabItem(tab.key ?: "", tab.title ?: "", tab.privilege && !AccountState.isVip, index == 0)
			if (index == 0) {
				// The first tab is reported before the adapter sees the new list. An empty tabs
				// list reports nothing and leaves only the search entry.
				this.callback?.onTabSelected(tabItem)
			}
			cachedTabs.add(tabItem)
		}
		// trailing entry rendered as the search button
		cachedTabs.add(HomeTabItem("search", "search"))
		DiffCallbackUtil.updateList(this.tabs, cachedTabs, adapter)
	}

	/** Selects the tab whose key is [key], as a tap on it does without the toggle; no tab has it: nothing changes. */
	fun select(key: String?) {
		// Skipping the "search" key keeps the search entry from ever becoming the selected tab.
		val tab = tabs.find { it.key == key && it.key != "search" } ?: return
		// The identity check (===) marks exactly the found item selected and clears the flag on
		// every other item.
		DiffCallbackUtil.updateList(tabs, tabs.map { it.copy(selected = it === tab) }, adapter)
		callback?.onTabSelected(tab)
	}

	private fun handleRootClick() {
		if (expanded.get()) {
			toggleExpanded()
		}
	}

	fun toggleExpanded() {
		// Example: false becomes true and the view transitions to VISIBLE; the next call sets it
		// back to GONE.
		expanded.set(!expanded.get())
		val visibility = if (expanded.get()) VISIBLE else GONE
		ViewAnimations.transitionVisibility(this@HomeTabLayout, visibility)
	}

	private inner class TabAdapter(list: MutableList<HomeTabItem>) : AbstractAdapter<HomeTabItem>(this@HomeTabLayout.context, list) {
		override fun createViewHolder(viewType: Int): ItemViewBinder<HomeTabItem> {
			// View type 1 comes only from getItemViewType for the "search" key; every other item
			// uses the tab holder.
			return if (viewType == 0) {
				TabViewHolder()
			} else {
				SearchViewHolder()
			}
		}

		override fun getItemViewType(position: Int, model: HomeTabItem): Int {
			return if (model.key == "search") {
				1
			} else {
				0
			}
		}
	}

	private inner class TabViewHolder : ItemViewBinder<HomeTabItem>, OnClickListener {
		private lateinit var itemBinding: ItemHomeTabBinding
		/**
		 * Last item bound to this holder, which onClick treats as the tab that was tapped.
		 */
		private var selectedTab: HomeTabItem? = null

		override fun findViews(viewContainer: View, type: Int) {
			itemBinding = ItemHomeTabBinding.bind(viewContainer)
			itemBinding.root.setOnClickListener(this)
		}

		override fun onClick(v: View?) {
			// The toggle runs on every tab tap, even when the tapped tab is already selected.
			toggleExpanded()
			val oldSelected = tabs.find { it.selected }
			// Tabs are matched by title, not key. Tapping the tab that is already selected stops
			// here without a callback.
			if (oldSelected?.title == selectedTab?.title) {
				return
			}
			val updateTabs = mutableListOf<HomeTabItem>()
			tabs.forEach {
				// Rebuilds every item, setting selected only where the title equals the tapped
				// tab's title.
				updateTabs.add(it.copy(selected = selectedTab?.title == it.title))
			}
			DiffCallbackUtil.updateList(tabs, updateTabs, adapter)
			selectedTab?.let {
				callback?.onTabSelected(it)
			}
		}

		override fun bindViewData(position: Int, model: HomeTabItem, listSize: Int) {
			selectedTab = model
			itemBinding.run {
				root.isSelected = model.selected
				// ivVip shows only for items created with the VIP flag in setData.
				ivVip.visibility = if (model.showVIP) VISIBLE else GONE
				tvRegion.text = model.title
			}
		}

		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_home_tab, parentView, false)
		}
	}

	inner class SearchViewHolder : ItemViewBinder<HomeTabItem>, OnClickListener {
		/**
		 * Shadows the layout's own binding inside this holder.
		 */
		private lateinit var binding: ItemHomeTabSearchBinding

		override fun findViews(viewContainer: View, type: Int) {
			binding = ItemHomeTabSearchBinding.bind(viewContainer)
			// Only the icon listens for taps, so the rest of the search item does not trigger
			// onSearchClick.
			binding.ivSearch.setOnClickListener(this)
		}

		override fun onClick(v: View) {
			callback?.onSearchClick()
		}

		/**
		 * The search entry has no per-item data to show.
		 */
		override fun bindViewData(position: Int, model: HomeTabItem, listSize: Int) {
		}

		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_home_tab_search, parentView, false)
		}
	}

	/**
	 * Implemented by the host. onTabSelected can fire from setData, select and tab taps.
	 */
	interface Callback {
		fun onTabSelected(tab: HomeTabItem)
		fun onSearchClick()
	}
}
