/*
 * Builds a full-screen pager from the argument bundle that createMediaArgs or createAlbumArgs
 * produce. The first page is an optional video page, followed by one image page per album entry. A
 * "position/total" counter appears only when there is more than one page. The report button
 * appears only when an AnchorInfo is supplied. The fragment is registered on the event bus from
 * attach to detach, and any UserIdPair event closes the host activity.
 */
package com.fendelix.lite.module.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.base.ViewHolderMarker
import app.dialog.MoreOptionsDialog
import app.dialog.showDialog
import app.event.EventBus as EventBusUtils
import app.event.UserIdPair
import util.ActivityUtils
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.databinding.FragmentVideoPhotoBinding
import com.fendelix.lite.module.home.view.ViewPager2FragmentAdapter
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPhotoFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentVideoPhotoBinding

    companion object {
        const val VIDEO = "video"
        const val ALBUM = "album"
        const val INDEX = "index"
        const val USER_INFO = "user_info"

        fun newInstance(bundle: Bundle?): VideoPhotoFragment {
            val fragment = VideoPhotoFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This bundle has no INDEX key, so onViewCreated reads 0 and the pager stays on its first
         * page.
         */
        fun createMediaArgs(mediaInfo: MediaInfo?, anchorInfo: AnchorInfo?): Bundle {
            return bundleOf(VIDEO to mediaInfo, USER_INFO to anchorInfo, "setStatusBar" to false)
        }

        /**
         * Has no VIDEO key, so the pages are only images and index maps directly to a position in
         * list.
         */
        fun createAlbumArgs(index: Int, list: ArrayList<String>?, anchorInfo: AnchorInfo?): Bundle {
            return bundleOf(VideoPhotoFragment.INDEX to index, VideoPhotoFragment.ALBUM to list, USER_INFO to anchorInfo, "setStatusBar" to false)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusUtils.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusUtils.unregister(this)
        // Applies the same resource as both enter and exit animation when the host activity
        // leaves.
        activity?.overridePendingTransition(2130772023, 2130772023)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: UserIdPair) {
        if (ActivityUtils.isAlive(activity)) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().init()
        // The video page, if present, is added before the images, so album positions shift by one
        // when both exist.
        val list = ArrayList<Fragment>()
        val videoInfo = arguments?.getSerializable(VIDEO) as MediaInfo?
        videoInfo?.let {
            list.add(VideoFragment.newInstance(it))
        }
        arguments?.getStringArrayList(ALBUM)?.forEach {
            list.add(ImageFragment.newInstance(it))
        }
        // For example, one video and three images give four pages, so the counter is shown and the
        // first selection sets it to "1/4".
        binding.tvDesc.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        binding.vp.adapter = ViewPager2FragmentAdapter(this, list)
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvDesc.text = "${position + 1}/${list.size}"
            }
        })
        arguments?.let {
            // getInt returns 0 when the key is absent, and 0 needs no move. Larger values jump to
            // that page without animation.
            val index = it.getInt(INDEX)
            if (index > 0) {
                binding.vp.setCurrentItem(index, false)
            }
        }
        binding.ivClose.setOnClickListener {
            activity?.finish()
        }
        // Without AnchorInfo there is nothing to report against, so the button is hidden rather
        // than left inactive.
        val anchorInfo = arguments?.getSerializable(USER_INFO) as AnchorInfo?
        if (anchorInfo != null) {
            binding.ivReport.setOnClickListener {
                MoreOptionsDialog(requireContext(), anchorInfo).showDialog()
            }
        } else {
            binding.ivReport.visibility = View.GONE
        }
    }
}
