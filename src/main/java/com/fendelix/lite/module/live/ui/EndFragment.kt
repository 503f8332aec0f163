/*
 * Shows the ended call's summary from the shared LiveVideoCallViewModel: the length and remaining
 * coins from endVideoCallModel, the user id, and the anchor's avatar, cover and name once her info
 * loads. OK finishes the hosting activity.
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
import app.util.DateFormatUtils
import com.fendelix.lite.R
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.databinding.FragmentEndBinding
import com.fendelix.lite.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch

/** The summary of a finished call: its length and the balance the server left. */
class EndFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentEndBinding

    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LiveVideoCallViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_end, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener { activity?.finish() }
        // Without an end model, the duration and balance stay as the layout has them.
        viewModel.endVideoCallModel?.let {
            // totalDuration is multiplied by 1000 for formatDuration, as the in-call timer is.
            binding.tvDuration.text = DateFormatUtils.formatDuration(it.totalDuration * 1000)
            binding.tvBalance.text = it.remainCoins.toString()
        }
        // The id is set at once, without waiting for the user info.
        binding.tvId.text = viewModel.userId
        lifecycleScope.launch {
            val info = viewModel.getAndSetUserInfo(viewModel.userId) ?: return@launch
            binding.ivAvatar.setImageURI(info.avatar)
            // An empty or null cover falls back to the avatar.
            binding.ivBg.setImageURI(info.cover.takeUnless { it.isNullOrEmpty() } ?: info.avatar)
            binding.tvName.text = info.userName
        }
    }
}
