/*
 * A wrapping row of selectable country chips built on RecyclerView. It starts hidden and is
 * expanded or collapsed with showOrHide. setData stores the selection callback and passes the new
 * items, the shared `items` list and the adapter to DiffCallbackUtil.updateList. A chip tap
 * collapses the view and, if another country was tapped, rebuilds the list so only that country
 * code is selected, diffs it in the same way and then reports the tapped item.
 */
package com.fendelix.lite.module.billing.ui.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewBinder
import app.media.CountryFlags
import app.util.ViewAnimations
import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.DiffCallbackUtil
import com.fendelix.lite.data.model.billing.ChannelCountryItem
import com.fendelix.lite.databinding.ItemChannelCountryBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.concurrent.atomic.AtomicBoolean

class ChannelCountryItemsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = mutableListOf<ChannelCountryItem>()
    /**
     * The adapter is given this same `items` instance, so it shows whatever that list holds.
     */
    private val regionItemsAdapter = RegionItemsAdapter(items)
    private var callback: ((item: ChannelCountryItem) -> Unit)? = null
    /**
     * Only this flag is read, not the view's real visibility, so the code assumes the view starts
     * hidden and the first showOrHide makes it VISIBLE.
     */
    private var headerOpen = AtomicBoolean(false)

    init {
        // With the ROW direction, chips are laid out in horizontal lines rather than one vertical
        // column.
        layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
        }
        adapter = regionItemsAdapter
    }

    fun setData(newItems: List<ChannelCountryItem>, callback: (item: ChannelCountryItem) -> Unit) {
        // Each call replaces the callback, so later taps report only to the most recent one.
        this.callback = callback
        DiffCallbackUtil.updateList(items, newItems, regionItemsAdapter)
    }

    fun showOrHide() {
        headerOpen.set(!headerOpen.get())
        ViewAnimations.transitionVisibility(this, if (headerOpen.get()) VISIBLE else GONE)
    }

    private inner class CountryItemViewBinder : ItemViewBinder<ChannelCountryItem>, View.OnClickListener {

        /**
         * Set by bindViewData, so a recycled holder always acts on the model it last bound.
         */
        private var item: ChannelCountryItem? = null
        private lateinit var itemBinding: ItemChannelCountryBinding

        override fun findViews(viewContainer: View, position: Int) {
            itemBinding = ItemChannelCountryBinding.bind(viewContainer)
            itemBinding.root.setOnClickListener(this)
        }

        // Collapses the list and, if another country was picked, marks it selected and reports it.
        override fun onClick(v: View?) {
            // The view collapses even when the tapped country is already selected.
            this@ChannelCountryItemsLayout.showOrHide()
            val selected = items.firstOrNull { it.selected }
            // For example, with "US" selected, tapping "US" returns here with no list update and
            // no callback.
            if (selected?.countryCode == item?.countryCode) {
                return
            }
            val newItems = mutableListOf<ChannelCountryItem>()
            // Each entry is rebuilt through copy. Entries sharing the tapped country code get
            // selected = true and all the others get false.
            items.forEach { old ->
                newItems += old.copy(old).apply {
                    this.selected = (item?.countryCode == old.countryCode)
                }
            }
            DiffCallbackUtil.updateList(items, newItems, regionItemsAdapter)
            // The callback runs only after the list update and is skipped while no callback has
            // been set.
            item?.let { callback?.invoke(it) }
        }

        override fun bindViewData(position: Int, model: ChannelCountryItem, adapterPosition: Int) {
            item = model

            itemBinding.root.isSelected = model.selected
            itemBinding.ivIcon.setImageDrawable(CountryFlags.getFlag(model.countryCode))
            itemBinding.tvCountry.text = model.countryName
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View = inflater.inflate(R.layout.item_channel_country, parentView, false)

    }

    /**
     * Every row uses CountryItemViewBinder, whatever the item type.
     */
    private inner class RegionItemsAdapter(list: MutableList<ChannelCountryItem>) : AbstractAdapter<ChannelCountryItem>(this@ChannelCountryItemsLayout.context, list) {

        override fun createViewHolder(itemType: Int): ItemViewBinder<ChannelCountryItem> = CountryItemViewBinder()

    }
}
