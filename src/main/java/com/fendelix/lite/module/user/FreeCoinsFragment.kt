/*
 * Lets the user watch a reward video to earn coins, and shows the reward amount and remaining
 * chances. A tap checks the chances in `TopOnSdk.adConfig`, then starts loading a reward ad with a
 * progress indicator shown. The load callback hides the indicator and either shows the ad or shows
 * a failure toast. The reward callback posts the returned `AdConfig` into `rewardLiveData`, whose
 * observer refreshes the description and opens the reward dialog after a delay. When the view is
 * created, the description is filled from the cached config or from a fetched one.
 */
package com.fendelix.lite.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.base.ViewHolderMarker
import app.dialog.RewardCoinsDialog
import util.ActivityUtils
import util.ResourceUtils
import app.util.ToastHelper as ToastUtils
import com.fendelix.lite.R
import com.fendelix.lite.app.sdks.TopOnSdk
import com.fendelix.lite.base.BaseFragment
import com.fendelix.lite.data.model.config.AdConfig
import com.fendelix.lite.databinding.FragmentFreeCoinsBinding

class FreeCoinsFragment : BaseFragment<ViewHolderMarker>() {

    private lateinit var binding: FragmentFreeCoinsBinding

    /**
     * `postValue` lets the reward callback publish from any thread. Observing with
     * `viewLifecycleOwner` means the dialog is only triggered while the fragment's view exists.
     */
    private val rewardLiveData = MutableLiveData<AdConfig>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_free_coins, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears the progress indicator each time the screen resumes, so it does not stay visible
        // after coming back to this fragment.
        hideProgress()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvWatchVideo.setOnClickListener {
            // A null config counts as zero chances, so a count below 1 shows a toast and no ad is
            // loaded.
            val limitTimes = TopOnSdk.adConfig?.chances ?: 0
            if (limitTimes < 1) {
                val tips = ResourceUtils.getString2(R.string.tips_fetch_count_zero)
                ToastUtils.showLong(requireContext(), tips)
                return@setOnClickListener
            }
            TopOnSdk.loadRewardAd(
                "YOUR_TOPON_REWARD_PLACEMENT_ID", requireActivity(),
                lifecycle, { fetaured, ad ->
                    if (ActivityUtils.isActivityAlive(activity)) {
                        hideProgress()
                        // The ad is shown only when loading succeeded and it reports ready. A
                        // successful load with an unready ad shows nothing and gives no toast.
                        if (fetaured && ad != null && ad.isAdReady) {
                            ad.show(requireActivity())
                        }
                        if (!fetaured) {
                            val error =
                                ResourceUtils.getString2(R.string.tips_video_load_fail)
                            ToastUtils.showLong(requireContext(), error)
                        }
                    }
                }, {
                    rewardLiveData.postValue(it)
                }
            )
            // The indicator stays up until the load callback or the next `onResume` hides it.
            showProgress()
        }


        rewardLiveData.observe(viewLifecycleOwner) { adConfig ->
            sendUiRunnable({
                refreshCountView(adConfig)
                RewardCoinsDialog.showWithConfig(requireContext(), adConfig)
            }, 500L)
        }

        // A cached config fills the text at once. Otherwise the text is set when `fetchAdConfig`
        // delivers its result.
        if (TopOnSdk.adConfig != null) {
            refreshCountView(TopOnSdk.adConfig)
        } else {
            TopOnSdk.fetchAdConfig {
                refreshCountView(it)
            }
        }
    }

    /**
     * Fills two format arguments: reward per ad and chances. For example, 10 and 3 go in as 10 and
     * 3, and a null config puts 0 in both.
     */
    private fun refreshCountView(adConfig: AdConfig?) {
        if (adConfig != null) {
            binding.tvDesc.text = ResourceUtils.getFormattedString(
                R.string.tips_free_coins_desc,
                adConfig.rewardPerAd,
                adConfig.chances
            )
        } else {
            binding.tvDesc.text = ResourceUtils.getFormattedString(
                R.string.tips_free_coins_desc, 0,
                0
            )
        }
    }

    companion object {

        const val TAG = "FreeGemsFragment"

        /**
         * Attaches the bundle as the fragment's arguments. `createBundle` returns an empty bundle,
         * and this class reads nothing from it.
         */
        @JvmStatic
        fun newInstance(
            bundle: Bundle
        ): FreeCoinsFragment {
            val fragment = FreeCoinsFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun createBundle(): Bundle {
            val bundle = Bundle()
            return bundle
        }
    }
}
