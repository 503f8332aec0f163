/*
 * Shows an incoming ring from an anchor, driving the activity-scoped view model that LiveActivity
 * set up with the user as callee. Answer hands over to the view model. Hang-up unregisters the
 * view model from CallManager, refuses the call, then ends it locally with ERR_RING_REJECT. The
 * profile, loaded in the fragment's lifecycle scope, fills the avatar, background, name and price
 * text once it arrives.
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
import app.media.UserIdMapper
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentRingBinding
import com.fendelix.lite.module.live.rtm.CallManager
import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch
import util.ResourceUtils

/** An anchor's invitation rings; answer or refuse it. */
class RingFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentRingBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ring, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llAnswer.setOnClickListener { viewModel.answerVideoCall(viewModel.userId) }
        binding.llHangup.setOnClickListener {
            // Kept in this order: the view model leaves CallManager before the refusal and the
            // local end run.
            CallManager.unregister(viewModel)
            viewModel.refuseVideoCall(viewModel.userId)
            viewModel.callError(viewModel.userId, CallEnd.ERR_RING_REJECT)
        }
        lifecycleScope.launch {
            // A null profile returns before any view is touched.
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAnchorAvatar.setImageURI(info.avatar)
            // A cover that is null or empty falls back to the avatar.
            binding.ivBg.setImageURI(info.cover.takeUnless { it.isNullOrEmpty() } ?: info.avatar)
            binding.tvName.text = info.userName
            binding.tvPrice.text = ResourceUtils.getFormattedString(
                R.string.tag_float_pay_info_desc,
                UserIdMapper.mapUserId(info.userId)
            )
        }
    }
}
