package com.fendelix.lite.module.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.ViewHolderMarker
import app.util.DateFormatUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentConversationBinding
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch

/**
 * The call itself: the anchor's video fills the screen, the user's own camera sits in the small
 * widget; shows the running time, the anchor's texts and the time the balance still pays for.
 */
class ConversationFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentConversationBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.fr_container, AnchorVideoFragment()).commit()
        }
        binding.videoWidget.addView(viewModel.renderViews(requireContext(), true))
        binding.ivClose.setOnClickListener { viewModel.leaveChannel() }
        binding.ivCameraSwitch.setOnClickListener { viewModel.switchCamera() }
        binding.ivGift.setOnClickListener { binding.giftsView.visibility = View.VISIBLE }
        binding.ivEmoji.setOnClickListener { binding.emojisView.visibility = View.VISIBLE }
        viewModel.durationLiveData.observe(viewLifecycleOwner) {
            binding.tvCurrentTime.text = DateFormatUtils.formatDuration(it * 1000)
        }
        viewModel.receiveTextLiveData.observe(viewLifecycleOwner) {
            binding.tvMessage.text = it
            binding.tvMessage.visibility = View.VISIBLE
        }
        viewModel.remainTimeLiveData.observe(viewLifecycleOwner) {
            binding.tvGiftTips.visibility = if (it.first) View.VISIBLE else View.GONE
            if (it.first) binding.tvGiftTips.text = DateFormatUtils.formatDuration(it.second * 1000)
        }
        viewModel.registerIMListener()
        lifecycleScope.launch {
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAvatar.setImageURI(info.avatar)
            binding.tvName.text = info.userName
            binding.tvCountry.text = info.country
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregisterIMListener()
    }
}
