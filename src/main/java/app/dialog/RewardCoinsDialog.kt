/*
 * Builds a non-cancelable reward popup with a rotating background, whose text comes either from an
 * ad config or from a coin amount. The companion functions are the entry points: each builds the
 * dialog and calls show2 with the caller's callback. On these paths onContinue stays null, so the
 * continue button only dismisses. When adConfig is given it takes precedence over isFirstShow, and
 * the first-time path also keeps a one-shot flag in the default preferences.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.account.AccountState
import app.media.PreferenceUtils
import util.ResourceUtils
import com.fendelix.lite.R
import com.fendelix.lite.data.model.config.AdConfig
import com.fendelix.lite.databinding.DialogRewardCoinsBinding
import com.fendelix.lite.helper.defaultPrefs

/**
 * 奖励钻石弹窗, 有三种类型:
 *   1. 首次奖励对话框: 见 [RewardCoinsDialog.showFirstTimeReward]
 *   2. 金币奖励对话框: 见 [RewardCoinsDialog.show]
 *   3. 广告奖励对话框: 见 [RewardCoinsDialog.showWithConfig]
 * 传入广告配置时展示广告奖励, 否则按 isFirstShow 展示前两种.
 */
class RewardCoinsDialog(
    context: Context,

    // 奖励钻石数量
    private val rewardCoins: Long = 0L,

    // 是否为首次展示的奖励
    private val isFirstShow: Boolean = false,

    // 广告配置
    private val adConfig: AdConfig? = null,

    // 继续按钮回调
    private val onContinue: (() -> Unit)? = null,

    ) : BaseDialog(context) {

    private lateinit var binding: DialogRewardCoinsBinding

    companion object {
        /**
         * 显示金币奖励对话框
         */
        fun show(context: Context, rewardCoins: Long?, callback: (() -> Unit)? = null) {
            // A null, zero or negative amount shows nothing; 50 shows the dialog with "+50 ".
            if (rewardCoins != null && rewardCoins > 0) {
                RewardCoinsDialog(context, rewardCoins).show2(callback)
            }
        }

        /**
         * 显示广告奖励对话框
         */
        fun showWithConfig(context: Context, adConfig: AdConfig, callback: (() -> Unit)? = null) {
            RewardCoinsDialog(context, adConfig = adConfig).show2(callback)
        }

        /**
         * 显示首次奖励对话框
         */
        fun showFirstTimeReward(context: Context, callback: (() -> Unit)? = null) {
            // 检查是否是第一次显示奖励对话框
            val prefs = defaultPrefs
            val hasShownReward = prefs.getBoolean("first_show_reward_dialog", false)

            if (hasShownReward) {
                return
            }

            // 标记已经显示过奖励对话框
            PreferenceUtils.putValue(defaultPrefs, "first_show_reward_dialog", true)

            // 获取钻石数量
            val coins = AccountState.gemsBalance

            // 如果没有钻石可领取，不显示对话框
            if (coins <= 0) {
                return
            }

            // 显示奖励钻石弹窗
            RewardCoinsDialog(context, coins, isFirstShow = true).show2(callback)
        }
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_reward_coins,
            frameLayout,
            false
        )

        binding.tvContinue.setOnClickListener {
            dismissDialog()
            onContinue?.invoke()
        }

        // 绑定背景动画
        binding.ivBg.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.rotate_reward).apply {
                // Linear interpolation keeps the rotation at a constant speed with no easing.
                interpolator = LinearInterpolator()
            }
        )
        // 根据不同类型设置文本
        if (adConfig != null) {
            bindAdConfig(adConfig)
        } else {
            bindRewardText(rewardCoins, isFirstShow)
        }

        return binding.root
    }

    override fun onDismissed() {
        super.onDismissed()
        // Stops the background rotation started in createContentView once the dialog is gone.
        binding.ivBg.animation?.cancel()
    }

    /**
     * Both cancel options return false, which leaves the continue button as the way this code
     * closes the dialog.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    private fun bindRewardText(rewardCoins: Long, isFirstShow: Boolean) {
        // 两种奖励类型共用同一标题
        binding.tvTitle.text = ResourceUtils.getString2(2131951851)
        if (isFirstShow) {
            binding.tvDesc.text = ResourceUtils.getFormattedString(R.string.FirstLoginCongratulations, rewardCoins)
        } else {
            binding.tvDesc.text = ResourceUtils.getFormattedString(R.string.BummerRewardCungratulations, rewardCoins)
        }
        // The amount is shown with a leading plus and a trailing space, so 120 becomes "+120 ".
        binding.tvReward.text = String.format("+%s ", rewardCoins)
    }

    private fun bindAdConfig(adConfig: AdConfig) {
        // The ad path puts the per-ad reward in the title and the number of chances in the
        // description, while the coin path uses the description for the amount.
        binding.tvTitle.text = ResourceUtils.getFormattedString(
            R.string.BummerRewardCungratulations,
            adConfig.rewardPerAd
        )

        binding.tvDesc.text = ResourceUtils.getFormattedString(
            R.string.BummerTips,
            adConfig.chances
        )
        binding.tvReward.text = String.format("+%s ", adConfig.rewardPerAd)
    }
}
