/*
 * Renders a prompt from a PromptConfig: up to three optional buttons plus a title, subtitle and
 * image, each filled in or hidden from the config. Each shown button runs its call-to-action
 * through ActivityUtils and closes the dialog first unless the config marks it as a blocker. show2
 * gates display on a version number kept in default preferences. The blocker flag also turns off
 * back and outside-touch cancelling.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fendelix.lite.R
import com.fendelix.lite.data.model.config.PromptConfig
import com.fendelix.lite.databinding.DialogPromptBinding
import com.fendelix.lite.helper.defaultPrefs
import app.media.PreferenceUtils
import util.ActivityUtils
import app.util.CommonUtils

class PromptDialog(context: Context, promptConfig: PromptConfig) : BaseDialog(context) {
    private val config: PromptConfig = promptConfig
    private lateinit var binding: DialogPromptBinding

    /**
     * Runs inside createContentView. A button whose show flag is false keeps its layout defaults,
     * with no text, colour or listener set.
     */
    private fun bindContent() {
        if (config.showPositiveButton) {
            binding.tvPositive.text = config.positiveText
            if (!config.positiveButtonColor.isNullOrEmpty()) {
                // Color.parseColor takes forms such as "#RRGGBB" and throws
                // IllegalArgumentException on other strings.
                binding.tvPositive.setTextColor(Color.parseColor(config.positiveButtonColor))
            }
            binding.tvPositive.setOnClickListener {
                if (!config.isBlocker) {
                    dismissDialog()
                }
                ActivityUtils.handleCallToAction(context, config.positiveCallToAction)
                // Only the positive button also copies copyText to the clipboard, labelled
                // "invite", after its call-to-action has run.
                if (!config.copyText.isNullOrEmpty()) {
                    CommonUtils.copyToClipboard(
                        context.applicationContext,
                        "invite",
                        config.copyText
                    )
                }
            }
        }
        if (config.showNegativeButton) {
            binding.tvNegative.text = config.negativeText
            if (!config.negativeButtonColor.isNullOrEmpty()) {
                binding.tvNegative.setTextColor(Color.parseColor(config.negativeButtonColor))
            }
            binding.tvNegative.setOnClickListener {
                if (!config.isBlocker) {
                    dismissDialog()
                }
                ActivityUtils.handleCallToAction(context, config.negativeCallToAction)
            }
        }
        if (config.showNeutralButton) {
            binding.tvNeutral.text = config.neutralText
            if (!config.neutralButtonColor.isNullOrEmpty()) {
                binding.tvNeutral.setTextColor(Color.parseColor(config.neutralButtonColor))
            }
            binding.tvNeutral.setOnClickListener {
                if (!config.isBlocker) {
                    dismissDialog()
                }
                ActivityUtils.handleCallToAction(context, config.neutralCallToAction)
            }
        }
        if (config.title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = config.title
        }
        if (config.subText.isNullOrEmpty()) {
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.text = config.subText
        }
        if (config.imageUrl.isNullOrEmpty()) {
            binding.ivBg.visibility = View.GONE
        } else {
            binding.ivBg.visibility = View.VISIBLE
            binding.ivBg.setImageURI(config.imageUrl)
            // The ratio's string form becomes the ConstraintLayout dimensionRatio, read as width
            // over height. For example, 1.5 gives an image one and a half times as wide as it is
            // tall.
            val lp = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = config.imageAspectRatio.toString()
        }
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, frameLayout, false)
        bindContent()
        return binding.root
    }

    // Only shows a prompt whose version is newer than the last one shown, unless it is a blocker.
    override fun show2(callback: (() -> Unit)?) {
        // A missing key reads as 0. With 3 stored and version 3, a normal prompt is skipped;
        // version 4 shows and stores 4. A blocker always shows, and its version is written even
        // when it is lower than the stored one.
        val preferenceUtils = PreferenceUtils
        val lastVersion =
            preferenceUtils.getValue(defaultPrefs, "last_prompt_version", 0)
        if (lastVersion >= config.version && !config.isBlocker) {
            return
        }
        // The version is saved after super.show2 returns, so a prompt counts as seen once it has
        // been shown.
        super.show2(callback)
        preferenceUtils.putValue(
            defaultPrefs,
            "last_prompt_version",
            config.version
        )
    }

    override fun isCancelable(): Boolean {
        return !config.isBlocker
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return !config.isBlocker
    }
}
