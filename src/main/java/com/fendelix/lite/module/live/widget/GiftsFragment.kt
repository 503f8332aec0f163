/*
 * Shows a paged grid of gifts. The list passed in the arguments is split into pages, each page is
 * a RecyclerView laid out as a four-column grid, and a circle indicator tracks the current page.
 * Clicks go out through ItemCallback, whose selectedGift decides which cell gets the highlight
 * background, and a click on a gift not yet downloaded starts a GiftDownloadHelper download. The
 * page holder receives the download start and success events, sets the gift's downloading flag and
 * redraws just that cell. Switching pages redraws other page children so the highlight follows the
 * current selection.
 */
package com.fendelix.lite.module.live.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.fendelix.lite.R
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.databinding.FragmentGiftsBinding
import com.fendelix.lite.databinding.ItemGiftBinding
import com.fendelix.lite.helper.gift.GiftDownloadHelper
import com.fendelix.lite.views.ViewPager2ViewHeightAnimator

import app.base.ItemViewBinder
import app.base.ViewHolderMarker
import app.util.CommonUtils

import me.relex.circleindicator.CircleIndicator3

class GiftsFragment : BaseFragment<ViewHolderMarker>() {
    private lateinit var binding: FragmentGiftsBinding

    /**
     * Held only as a field, not in the arguments bundle. It is read when binding cells
     * (selectedGift), on clicks and on scroll state changes, and every use tolerates null.
     */
    var itemCallback: ItemCallback? = null

    companion object {
        /**
         * The gift list and the video-chat flag travel in the arguments bundle under "data" and
         * "VideoChat", and onViewCreated reads them back under the same keys.
         */
        fun newInstance(
            list: ArrayList<VPBProp>,
            videoChat: Boolean,
            itemCallback: ItemCallback,
        ): GiftsFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", list)
            bundle.putBoolean("VideoChat", videoChat)

            val fragment = GiftsFragment()
            fragment.itemCallback = itemCallback
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifts, null, false);
        return binding.root
    }

    /**
     * Undoes what onViewCreated set up: it removes the page listener registered there and calls
     * GiftDownloadHelper.clearCallbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        GiftDownloadHelper.clearCallbacks()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments lack the list, or it isn't an ArrayList of VPBProp, the cast gives null
        // and no adapter, indicator or page listener is set up.
        val data = arguments?.getSerializable("data") as? ArrayList<VPBProp>
        data?.let {
            // eight gifts per page
            val partition = CommonUtils.partition(it, 8)
            val viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
            viewPager2ViewHeightAnimator.setViewPager(binding.viewPager)
            binding.viewPager.adapter =
                object : AbstractAdapter<List<VPBProp>>(requireContext(), partition.toMutableList()) {
                    override fun createViewHolder(position: Int): ItemViewBinder<List<VPBProp>> {
                        return GiftsViewHolder()
                    }
                }
            // Bound after the adapter is assigned, so the indicator sees the pages.
            binding.ciIndicator.setViewPager(binding.viewPager)

            binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        }
        arguments?.let {
            // A missing flag defaults to true, so the video-chat indicator drawables are used
            // unless false was passed.
            if (it.getBoolean("VideoChat", true)) {
                binding.ciIndicator.changeIndicatorResource(
                    R.drawable.ic_video_chat_gift_viewpager_indicator_select,
                    R.drawable.ic_video_chat_gift_viewpager_indicator_nomarl
                )
            } else {
                binding.ciIndicator.changeIndicatorResource(
                    R.drawable.ic_like_viewpager_indicator_select,
                    R.drawable.ic_like_viewpager_indicator_normal
                )
            }
        }
    }


    /**
     * Declared as a property so that onViewCreated and onDestroy register and unregister the same
     * instance.
     */
    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // refresh the pages that are not selected so their selection state is redrawn
            binding.viewPager.let {
                val childCount = it.childCount
                // Compares each child's index in the pager's view group with the selected page
                // position, and calls notifyDataSetChanged on every RecyclerView child whose index
                // differs.
                for (i in 0..childCount) {
                    if (position != i) {
                        val childAt = it.getChildAt(i)
                        if (childAt is RecyclerView) {
                            val recyclerView: RecyclerView? = childAt
                            recyclerView?.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // Every scroll state change is forwarded without the state value.
        override fun onPageScrollStateChanged(state: Int) {
            itemCallback?.onScrollStateChanged()
        }
    }

    /**
     * Binds one page. It is also the download callback for its cells, so start and success events
     * reach the adapter of the page where the click happened.
     */
    private inner class GiftsViewHolder() : ItemViewBinder<List<VPBProp>>,
        GiftDownloadHelper.DownloadCallback {

        private var recyclerView: RecyclerView? = null

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            val recyclerView = RecyclerView(requireContext())
            recyclerView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return recyclerView
        }

        override fun bindViewData(position: Int, model: List<VPBProp>, viewType: Int) {
            // recyclerView is set in findViews, and if that cast failed nothing is bound.
            recyclerView?.let {
                // Four columns with vertical scrolling off, so a full page of eight gifts fills
                // exactly two rows.
                it.layoutManager = object : GridLayoutManager(requireContext(), 4) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                it.adapter = object : AbstractAdapter<VPBProp>(requireContext(), model.toMutableList()) {
                    override fun createViewHolder(position: Int): ItemViewBinder<VPBProp> {
                        return GiftItemViewHolder()
                    }
                }
            }
        }

        override fun findViews(viewContainer: View, index: Int) {
            recyclerView = viewContainer as? RecyclerView
        }

        /**
         * Looks the gift up in this page's list by equality and refreshes only that cell, which
         * then shows the progress bar and the dimmed icon.
         */
        override fun onStart(vpbProp: VPBProp) {
            super.onStart(vpbProp)
            vpbProp.downloading = true;
            val adapter = recyclerView?.adapter as? AbstractAdapter<VPBProp>
            val indexOf = adapter?.listData?.indexOf(vpbProp)
            indexOf?.let { recyclerView?.adapter?.notifyItemChanged(it) }
        }

        /**
         * Clears the flag and refreshes the same single cell, so it returns to full opacity with
         * the progress bar hidden.
         */
        override fun onSuccess(vpbProp: VPBProp) {
            super.onSuccess(vpbProp)
            vpbProp.downloading = false
            val adapter = recyclerView?.adapter as? AbstractAdapter<VPBProp>
            val indexOf = adapter?.listData?.indexOf(vpbProp)
            indexOf?.let { recyclerView?.adapter?.notifyItemChanged(it) }
        }


        private inner class GiftItemViewHolder() : ItemViewBinder<VPBProp>,
            GiftDownloadHelper.DownloadCallback,
            View.OnClickListener {
            /**
             * Remembered at bind time so the click handler knows which gift this recycled cell
             * currently shows.
             */
            private var prop: VPBProp? = null

            private lateinit var binding: ItemGiftBinding
            override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
                return inflater.inflate(R.layout.item_gift, parentView, false)
            }

            /**
             * Relies on findViews having set binding. Selection is matched by id, not by instance.
             */
            override fun bindViewData(position: Int, model: VPBProp, viewType: Int) {
                prop = model

                if (itemCallback?.selectedGift?.id == model.id) {
                    binding.root.setBackgroundResource(R.drawable.bg_hk_gift_bg_2)
                } else {
                    binding.root.background = null
                }
                binding.tvCoins.text = model.gemsPrice.toString()
                binding.pbProgress.visibility = if (model.downloading) View.VISIBLE else View.GONE
                // An alpha of 128 out of 255 draws the icon at about half opacity while the
                // download runs.
                binding.ivIcon.imageAlpha = if (model.downloading) 128 else 255
                binding.ivIcon.setImageURI(model.iconUrl)
            }

            override fun findViews(viewContainer: View, index: Int) {
                binding = ItemGiftBinding.bind(viewContainer)
                binding.root.setOnClickListener(this)
            }

            /**
             * The host is told first so its selectedGift can change, and the full page redraw then
             * moves the highlight background to the clicked cell. A download starts only when the
             * helper reports the gift as not downloaded, and its events go to the enclosing page
             * holder.
             */
            override fun onClick(v: View?) {
                prop?.let {
                    itemCallback?.onGiftClick(it)
                    recyclerView?.adapter?.notifyDataSetChanged()
                    val instance = GiftDownloadHelper
                    if (!instance.isDownloaded(it)) {
                        instance.startDownload(it, this@GiftsViewHolder)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host. selectedGift is read on every cell bind, so the redraw after a
     * click picks up whatever value it holds by then.
     */
    interface ItemCallback {
        fun onGiftClick(giftProp: VPBProp)
        fun onScrollStateChanged();
        val selectedGift: VPBProp?
    }
}
