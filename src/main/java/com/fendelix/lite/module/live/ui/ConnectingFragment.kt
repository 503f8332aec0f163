/*
 * Shows the waiting screen of a video call while it connects, reading the other party's details
 * through the activity-wide LiveVideoCallViewModel. onCreate registers the fragment as the
 * call-terminate listener. onViewCreated starts the connecting animation and, in a coroutine,
 * loads the user info, fills avatars, name, country and price, and then the background image. Any
 * termination finishes the host activity. onDestroyView stops the animations and releases the
 * video background player.
 */
package com.fendelix.lite.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.databinding.FragmentConnectingBinding
import com.fendelix.lite.module.live.viewmodel.CallEnd
import com.fendelix.lite.module.live.viewmodel.CallType
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel

import kotlinx.coroutines.launch

import app.base.ViewHolderMarker
import app.bootstrap.AppBootstrap
import app.call.CallTerminateListener
import app.media.CountryFlags
import app.media.UserIdMapper
import app.util.DateUtils
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils

class ConnectingFragment : BaseFragment<ViewHolderMarker>(), CallTerminateListener {

    companion object {
        fun newInstance(args: Bundle): ConnectingFragment {
            val fragment = ConnectingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentConnectingBinding

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and its
     * callType and userId.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    private val animatorList = mutableListOf<Animator>()

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connecting, parent, false)
        return binding.root
    }

    /**
     * The activity is finished first; the message is then shown through AppBootstrap.appContext
     * rather than the finishing activity, and only when it is non-empty.
     */
    override fun onCallTerminate(userId: String, end: CallEnd) {
        activity?.finish()
        if (!end?.msg.isNullOrEmpty()) {
            ToastUtils.showShort(AppBootstrap.appContext, end?.msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so a termination during loading still reaches this
        // fragment.
        viewModel.setVideoListener(this)
    }

    /**
     * Runs with each view teardown, so animations stop and the player is released even when the
     * fragment itself stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animatorList.forEach {
            it.cancel()
        }
        animatorList.clear()
        binding.videoBg.releasePlayer()
        binding.connectingAnim.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        fetchUserInfo()
    }

    private fun showUserInfo(info: AnchorInfo) {
        binding.ivAnchorAvatar.setImageURI(info.avatar)
        binding.ivMineAvatar.setImageURI(UserCenter.user?.avatar ?: "")
        // RING and AIB calls get the ring-style avatar backgrounds, while every other call type
        // gets the plain ones.
        when (viewModel.callType) {
            CallType.RING, CallType.AIB -> {
                binding.ivMineAvatar.setBackgroundResource(R.drawable.img_connect_avatar_bg_ring)
                binding.ivAnchorAvatar.setBackgroundResource(R.drawable.img_connect_avatar_bg_ring_anchor)
            }

            else -> {
                binding.ivMineAvatar.setBackgroundResource(R.drawable.img_connect_avatar_bg)
                binding.ivAnchorAvatar.setBackgroundResource(R.drawable.img_connect_avatar_bg_anchor)
            }
        }
        val age = DateUtils.getAge(info.birthday)
        // An age of 25 gives "name,25"; an age of 0 or less leaves the name alone.
        binding.tvName.text = if (age > 0) "%s,%s".format(info.userName, age) else info.userName
        val flag = CountryFlags.getFlag(info.countryCode)
        binding.ivCountry.setImageDrawable(flag)
        // The flag view is hidden when no drawable exists for the country code.
        binding.ivCountry.visibility = if (flag != null) View.VISIBLE else View.GONE
        binding.tvCountry.text = info.country
        binding.tvPrice.text = ResourceUtils.getFormattedString(
            R.string.tag_float_pay_info_desc,
            UserIdMapper.mapUserId(info.userId)
        )
    }

    private fun playDynamicBackground(info: AnchorInfo) {
        // The fetch uses viewModel.userId and runs in the fragment's lifecycle scope, so it is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.getPhotos(viewModel.userId).let {
                playPhotosBackground(info, it)
            }
        }
    }

    private fun playPhotosBackground(info: AnchorInfo, photos: List<MediaInfo>? = null) {
        // With no photos the cover is used, or the avatar when the cover is null or empty;
        // otherwise the first photo's url is shown.
        if (photos.isNullOrEmpty()) {
            binding.ivBg.setImageURI(info.cover.takeUnless { it.isNullOrEmpty() } ?: info.avatar)
        } else {
            binding.ivBg.setImageURI(photos.first().url)
        }
    }

    private fun setUpViews() {
        binding.viewCancel.setOnClickListener {
            // Tapping cancel leaves the channel with ERR_CONNECT_FAILED.
            viewModel.leaveChannel(CallEnd.ERR_CONNECT_FAILED)
        }
        binding.connectingAnim.playAnimation()
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            val info = viewModel.getAndSetUserInfo(viewModel.userId)
            // A null result ends the call with ERR_NO_CONNECTION, which finishes the activity; the
            // background only loads after the info is shown.
            if (info != null) {
                showUserInfo(info)
                playDynamicBackground(info)
            } else {
                onCallTerminate(viewModel.userId, CallEnd.ERR_NO_CONNECTION)
            }
        }
    }
}
