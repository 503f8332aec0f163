/*
 * Shows the on-cam match screen that LiveActivity puts up for a FACE call, driven by the
 * activity-scoped LiveVideoCallViewModel. The view starts with its call group showing. Tapping
 * call or answer swaps it for the connecting group and asks the view model to create a video call.
 * Reject, cancel and continue all refuse the call and end it with ERR_RING_REJECT. The profile
 * arrives asynchronously and fills the avatar, background, country, price text and an optional
 * background clip, whose player is released with the view.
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
import com.fendelix.lite.databinding.FragmentFaceRingBinding
import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch
import util.ResourceUtils

/**
 * An on-cam match: a liked-back anchor shows the match animation; the user may call the anchor
 * or go on matching.
 */
class FaceRingFragment : BaseFragment<ViewHolderMarker>() {

    companion object {
        private const val KEY_MATCHED = "matched"

        fun newInstance(matched: Boolean) = FaceRingFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_MATCHED, matched) }
        }
    }

    private lateinit var binding: FragmentFaceRingBinding

    /**
     * Scoped to the activity, so this fragment shares the one view model that LiveActivity
     * initialised with the user id and call type. It must not be read before the fragment is
     * attached.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_ring, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heart animation only plays when the launcher passed true; a missing arguments bundle
        // counts as false.
        if (arguments?.getBoolean(KEY_MATCHED) == true) binding.matchLove.playAnimation()
        val call = View.OnClickListener {
            binding.groupCall.visibility = View.GONE
            binding.groupConnect.visibility = View.VISIBLE
            binding.connectingAnim.playAnimation()
            viewModel.createVideoCall(viewModel.userId)
        }
        binding.viewCall.setOnClickListener(call)
        binding.viewAnswer.setOnClickListener(call)
        val leave = View.OnClickListener {
            // Refusal goes out first, and callError then ends the call with the ring-reject
            // reason.
            viewModel.refuseVideoCall(viewModel.userId)
            viewModel.callError(viewModel.userId, CallEnd.ERR_RING_REJECT)
        }
        binding.viewReject.setOnClickListener(leave)
        binding.viewCancel.setOnClickListener(leave)
        binding.viewContinue.setOnClickListener(leave)
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope, so it stops with the fragment; a null
            // profile leaves every view as laid out.
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAvatarAnchor.setImageURI(info.avatar)
            // A cover that is null or empty falls back to the avatar, e.g. cover "" shows the
            // avatar as the background.
            binding.ivBg.setImageURI(info.cover.takeUnless { it.isNullOrEmpty() } ?: info.avatar)
            binding.tvCountry.text = info.country
            binding.tvPrice.text = ResourceUtils.getFormattedString(
                R.string.tag_float_pay_info_desc,
                UserIdMapper.mapUserId(info.userId)
            )
            // The clip player is only set up when the profile carries a clip; onDestroyView
            // releases it.
            info.onCamVideo?.let {
                binding.videoBg.initPlayer()
                binding.videoBg.setDataSource(it)
                binding.videoBg.start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoBg.releasePlayer()
    }
}
