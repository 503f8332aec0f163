/*
 * Builds a chat input bar that switches between a text field and the hold-to-talk InputAudioView.
 * Taps on the album, camera, emoji, gift and video-call buttons first clear focus and hide the
 * soft keyboard, then forward to the single InputLayoutListener. A text watcher keeps exactly one
 * of the send button and the video-call view visible, depending on whether the field is empty.
 * Entering voice mode needs the listener's approval, and each completed switch is reported back as
 * a text-or-voice flag. Draft helpers let the host save and restore typed text, and the audio
 * callback is passed straight to the embedded recorder.
 */
package com.fendelix.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.fendelix.im.R

class InputLayoutUI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * All views are looked up in init before bindListeners runs, so they are set before any of
     * their listeners can fire.
     */
    private lateinit var sendButton: View
    private lateinit var contentEdit: EditText
    private lateinit var picSelect: View
    private lateinit var cameraSelect: View
    private lateinit var audioSelect: ImageView
    private lateinit var giftSelect: View
    private lateinit var emojiView: View
    private lateinit var inputContainer: ConstraintLayout
    private lateinit var audioView: InputAudioView
    private lateinit var videoCallView: View
    /**
     * True while the voice recorder replaces the text field; it is flipped only in
     * handleAudioToggle.
     */
    private var audioMode = false

    /**
     * Null until setListener is called, and every forwarded event is dropped until then.
     */
    private var listener: InputLayoutListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_input_ui, this)
        sendButton = view.findViewById(R.id.ivSend)
        contentEdit = view.findViewById(R.id.etContent)
        picSelect = view.findViewById(R.id.pic_select)
        cameraSelect = view.findViewById(R.id.camera_select)
        audioSelect = view.findViewById(R.id.audio_select)
        giftSelect = view.findViewById(R.id.gift_select)
        emojiView = view.findViewById(R.id.iv_emoji)
        inputContainer = view.findViewById(R.id.clInput)
        videoCallView = view.findViewById(R.id.lottie_video_call)
        audioView = view.findViewById(R.id.inputAudioView)
        bindListeners()
    }

    fun setListener(listener: InputLayoutListener) {
        this.listener = listener
    }

    /**
     * Follows the same pattern as the other panel buttons: focus and keyboard are dropped before
     * the listener is told.
     */
    private fun handleEmojiClick(view: View) {
        contentEdit.clearFocus()
        KeyboardUtils.hideSoftInput(contentEdit)
        listener?.onEmojiClick()
    }

    private fun handleGiftsClick(view: View) {
        contentEdit.clearFocus()
        KeyboardUtils.hideSoftInput(contentEdit)
        listener?.onGiftsClick()
    }

    /**
     * Whitespace-only input sends nothing, yet the field is cleared in both cases. For example, "
     * hi " sends "hi", while "   " is only erased.
     */
    private fun handleSendClick(view: View) {
        val content = contentEdit.text?.trim().toString()
        if (content.isNotEmpty()) {
            listener?.onSendTextMsg(content)
        }
        contentEdit.setText("")
    }

    private fun handleAudioToggle(view: View) {
        // Only entering voice mode asks the listener. A missing listener or a false answer returns
        // early, which leaves the mode unchanged and skips onInputTypeChange.
        if (!audioMode) {
            val open = listener?.onAudioClick() ?: return
            if (!open) {
                return
            }
            audioMode = !audioMode
            contentEdit.clearFocus()
            KeyboardUtils.hideSoftInput(contentEdit)
            // INVISIBLE rather than GONE keeps the field occupying its layout space while the
            // recorder is shown.
            contentEdit.visibility = View.INVISIBLE
            audioView.visibility = View.VISIBLE
            audioSelect.setImageResource(R.drawable.ic_input_keyboard)
        } else {
            audioMode = !audioMode
            contentEdit.visibility = View.VISIBLE
            audioView.visibility = View.INVISIBLE
            audioSelect.setImageResource(R.drawable.ic_input_audio)
        }
        // Reports true when the bar is back in text mode and false after entering voice mode.
        listener?.onInputTypeChange(!audioMode)
    }

    private fun handleCameraClick(view: View) {
        contentEdit.clearFocus()
        KeyboardUtils.hideSoftInput(contentEdit)
        listener?.onCameraClick()
    }

    private fun handleVideoCallClick(view: View) {
        contentEdit.clearFocus()
        KeyboardUtils.hideSoftInput(contentEdit)
        listener?.onVideoCallClick()
    }

    private fun handleAlbumClick(view: View) {
        contentEdit.clearFocus()
        KeyboardUtils.hideSoftInput(contentEdit)
        listener?.onAlbumClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        sendButton.setOnClickListener(this::handleSendClick)
        contentEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The elvis operator binds tighter than ==, so this reads as (length or 0) == 0,
                // and a null or empty text counts as no text.
                val noText: Boolean = s?.length ?: 0 == 0
                val hasText = !noText
                // The two views always take opposite states: empty text shows the video-call view,
                // and any text shows the send button.
                sendButton.visibility = if (noText) View.GONE else View.VISIBLE
                videoCallView.visibility = if (hasText) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        picSelect.setOnClickListener(this::handleAlbumClick)
        cameraSelect.setOnClickListener(this::handleCameraClick)
        emojiView.setOnClickListener(this::handleEmojiClick)
        audioSelect.setOnClickListener(this::handleAudioToggle)
        giftSelect.setOnClickListener(this::handleGiftsClick)
        videoCallView.setOnClickListener(this::handleVideoCallClick)
    }

    /**
     * Receives every user action from the bar. Only onAudioClick returns a value; the other
     * methods just notify.
     */
    interface InputLayoutListener {

        /**
         * Called before switching to audio input; returns whether the switch may happen.
         */
        fun onAudioClick(): Boolean

        fun onGiftsClick()

        fun onAlbumClick()

        fun onCameraClick()

        fun onEmojiClick()

        fun onVideoCallClick()

        fun onSendTextMsg(text: String)

        fun onInputTypeChange(isText: Boolean)

    }

    /**
     * Trims before checking, so "  hi " returns "hi", while a blank or null field returns null
     * rather than an empty string.
     */
    fun getDraftText(): String? = contentEdit.text?.toString()?.trim().let {
        if (it.isNullOrEmpty()) {
            return@let null
        } else {
            return@let it
        }
    }

    /**
     * Forwards to the embedded recorder, which reports every voice status change directly to this
     * callback.
     */
    fun setAudioRecordCallback(callback: InputAudioView.AudioRecordCallback) {
        this.audioView.callback = callback
    }

    fun setDraftText(draftTextContent: String) {
        // Goes through setText, so the text watcher runs and the send and video-call buttons match
        // the restored draft.
        contentEdit.setText(draftTextContent)
    }

    fun setEtHint(string: String) {
        contentEdit.hint = string
    }
}
