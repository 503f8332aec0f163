/*
 * Puts the remote video view from the shared LiveVideoCallViewModel into the layer. For a mock
 * call it plays that call's downloaded clip in the view. blurLiveData then shows or hides the
 * mask. When the view is destroyed, the player is released and the layer emptied, so a later view
 * starts from an empty layer.
 */
package com.fendelix.lite.module.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.ViewHolderMarker
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentAnchorVideoBinding
import com.fendelix.lite.helper.AIAHelper
import com.fendelix.lite.helper.downloadedPath
import com.fendelix.lite.module.live.viewmodel.CallType
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import com.fendelix.lite.views.player.ExoVideoView

/**
 * The anchor's side of the call: the remote RTC view, or for a mock call the downloaded clip.
 * The mask covers the video once the anchor asks for blur.
 */
class AnchorVideoFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentAnchorVideoBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_anchor_video, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false asks renderViews for the remote view; ConversationFragment asks with true for the
        // local one.
        val remote = viewModel.renderViews(requireContext(), false)
        binding.layer.addView(remote)
        binding.progressBar.visibility = View.GONE
        if (viewModel.callType == CallType.MOCK && remote is ExoVideoView) {
            // The stored call for this user gives the mute flag and the clip path. With no stored
            // call, sound stays on and the source is null.
            val call = AIAHelper.store.findCall(viewModel.userId)
            remote.setMute(call?.mute == true)
            remote.setDataSource(call?.downloadedPath)
            remote.start()
        }
        viewModel.blurLiveData.observe(viewLifecycleOwner) {
            binding.ivMask.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding.layer.getChildAt(0) as? ExoVideoView)?.releasePlayer()
        binding.layer.removeAllViews()
    }
}
