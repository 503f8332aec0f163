/*
 * Shows the incoming mock ring. The clip URL from the arguments plays muted behind the ring, and
 * the activity-scoped view model's profile fills the avatar and name. Answer asks the view model
 * to answer the call. Hang-up only refuses it, with no separate local end. The arguments are the
 * launching intent's extras, which is why the clip is read under LiveActivity's key.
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
import com.fendelix.lite.databinding.FragmentMockRingBinding
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch

/** A mock call rings with its clip playing behind; answering plays the clip as the call. */
class MockRingFragment : BaseFragment<ViewHolderMarker>() {

    companion object {
        /**
         * The given bundle becomes the arguments as it is, with no copy made here.
         */
        fun newInstance(args: Bundle) = MockRingFragment().apply { arguments = args }
    }

    private lateinit var binding: FragmentMockRingBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mock_ring, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llAnswer.setOnClickListener { viewModel.answerVideoCall(viewModel.userId) }
        // The mock refuse tells the server and ends the call itself.
        binding.llHangup.setOnClickListener { viewModel.refuseVideoCall(viewModel.userId) }
        // Without a clip URL the player is never set up and the background stays as laid out.
        arguments?.getString(LiveActivity.KEY_VIDEO_URL)?.let {
            binding.videoBg.initPlayer()
            binding.videoBg.setMute(true)
            binding.videoBg.setDataSource(it)
            binding.videoBg.start()
        }
        lifecycleScope.launch {
            // A null profile leaves the avatar and name as laid out; the load stops with the
            // fragment's lifecycle.
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAnchorAvatar.setImageURI(info.avatar)
            binding.tvName.text = info.userName
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoBg.releasePlayer()
    }
}
