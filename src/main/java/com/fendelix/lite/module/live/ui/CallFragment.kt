/*
 * Shows the outgoing call while it rings: the anchor's avatar, name and cover, with her first
 * video playing muted behind them. Hanging up detaches the view model from CallManager, cancels
 * the invitation and reports ERR_CALL_CANCEL. The view model belongs to the activity and is shared
 * with the other call screens.
 */
package com.fendelix.lite.module.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.ViewHolderMarker
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentCallBinding
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch

/** The caller waits for the anchor to answer; hanging up cancels the invitation. */
class CallFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentCallBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llHangup.setOnClickListener {
            // As on the ring timeout: no signalling answer may follow the local end.
            CallManager.unregister(viewModel)
            viewModel.cancelVideoCall(viewModel.userId)
            viewModel.callError(viewModel.userId, CallEnd.ERR_CALL_CANCEL)
        }
        lifecycleScope.launch {
            // Nothing is filled in when the user info can't be loaded.
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAvatar.setImageURI(info.avatar)
            binding.tvAwaiting.text = getString(R.string.call_awaiting, info.userName)
            // An empty or null cover falls back to the avatar.
            binding.ivBg.setImageURI(info.cover.takeUnless { it.isNullOrEmpty() } ?: info.avatar)
            // The background video plays only when the anchor has a video with a URL; its player
            // is set up before the source is given.
            viewModel.getVideos(viewModel.userId).firstOrNull()?.url?.let {
                binding.videoBg.initPlayer()
                binding.videoBg.setMute(true)
                binding.videoBg.setDataSource(it)
                binding.videoBg.start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the background player together with the view.
        binding.videoBg.releasePlayer()
    }
}
