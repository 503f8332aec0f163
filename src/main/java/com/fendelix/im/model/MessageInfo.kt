/*
 * Turns an SDK message into the MessageInfo model that the chat list shows, and defines that
 * model. toMsgInfo builds the base object from the message's ID, status, time, sender and self
 * flag, and fills in a preview summary. It then branches on the element type. Text copies the
 * text. Custom decodes the payload by business ID into a typed CustomMsgContent and sets a fixed
 * msgType. Image and sound resolve a local file, a remote URL or a download path into dataPath.
 */
package com.fendelix.im.model

import android.content.Context
import android.util.Log
import android.util.Size
import com.fendelix.im.R
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import app.chat3.getDownloadDir
import app.chat3.MessageHelper
import helper.ScreenShotHelper
import java.io.File

/**
 * Status codes compared with the SDK message's status; toMsgInfo only tests against
 * MSG_STATUS_DOWNLOADED.
 */
const val MSG_STATUS_NORMAL = 0
const val MSG_STATUS_SENDING = 1
const val MSG_STATUS_SEND_SUCCESS = 2
const val MSG_STATUS_SEND_FAIL = 3
const val MSG_STATUS_DOWNLOADING = 4
const val MSG_STATUS_UN_DOWNLOAD = 5
const val MSG_STATUS_DOWNLOADED = 6


/**
 * Every branch sets msgType, or keeps the msgCode passed to the constructor. The early returns in
 * the image and sound branches therefore still carry msgCode.
 */
fun V2TIMMessage.toMsgInfo(context: Context): MessageInfo {
    val msgCode = MessageHelper.toMessageCode(this)
    val messageInfo = MessageInfo(
        msgID,
        msgCode,
        status,
        timestamp,
        faceUrl,
        userID,
        isSelf,
        this
    ).apply {
        nickName = this@toMsgInfo.nickName
        // When the SDK status equals 6 (MSG_STATUS_DOWNLOADED), the summary is the recall text:
        // the self variant for own messages, the other-user variant otherwise. Any other status
        // asks MessageHelper for a summary.
        notificationContent = if (this@toMsgInfo.status == MSG_STATUS_DOWNLOADED) {
            context.getString(
                if (this@toMsgInfo.isSelf) {
                    R.string.message_summary_withdraw_self_message
                } else {
                    R.string.user_recalled_a_message
                }
            )
        } else {
            // A null summary becomes "", keeping notificationContent non-null.
            MessageHelper.getMessageSummary(this@toMsgInfo, context) ?: ""
        }
    }
    // Same status test as above: the message gets type 144 and returns before any element parsing,
    // so textContent, dataPath and customMessage stay null.
    if (status == MSG_STATUS_DOWNLOADED) {
        messageInfo.msgType = 144
        return messageInfo
    }

    when (this.elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
            // 文本消息
            messageInfo.textContent = textElem.text
            messageInfo.msgType = msgCode
        }
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
            // 自定义消息
            if (customElem != null && customElem.data != null) {
                // Kotlin's String(ByteArray) decodes the payload as UTF-8, both here and for
                // decodeMsg.
                Log.d("IMKIT", "customElemData => ${String(customElem.data)}")
                // If decodeMsg or getContent throws, the catch overwrites any msgType already set.
                // For example, a "gift" payload that fails in getContent ends as type 0 with the
                // unknown-message text.
                try {
                    val customMessage = MessageCustom.decodeMsg(String(customElem.data))
                    var content: CustomMsgContent? = null
                    when (customMessage.businessID) {
                        "gift" -> {
                            messageInfo.msgType = 129
                            content = customMessage.getContent(GiftMsg::class.java)
                        }
                        "remote_image" -> {
                            messageInfo.msgType = 132
                            content = customMessage.getContent(RemoteImageMsg::class.java)
                        }
                        "remote_voice" -> {
                            messageInfo.msgType = 134
                            content = customMessage.getContent(RemoteVoiceMsg::class.java)
                        }
                        "video_call_status" -> {
                            messageInfo.msgType = 131
                            content = customMessage.getContent(VideoCallStatusMsg::class.java)
                        }
                        "request_gift" -> {
                            messageInfo.msgType = 133
                            content = customMessage.getContent(AskGiftMsg::class.java)
                        }
                        "dynamic_emoji" -> {
                            messageInfo.msgType = 136
                            content = customMessage.getContent(DynamicEmojiMsg::class.java)
                        }
                        "typing" -> {
                            // No content is decoded for "typing", so customMessage is set to null
                            // below.
                            messageInfo.msgType = 137
                        }
                        "virtual_video" -> {
                            messageInfo.msgType = 164
                            content = customMessage.getContent(VideoVirtualMsg::class.java)
                        }
                        "remote_video" -> {
                            messageInfo.msgType = 165
                            content = customMessage.getContent(RemoteVideoMsg::class.java)
                        }
                        "ask_recharge" -> {
                            messageInfo.msgType = 168
                            content = customMessage.getContent(AskRechargeMsg::class.java)
                        }
                        "official_message" -> {
                            messageInfo.msgType = 163
                            content = customMessage.getContent(OfficialMsg::class.java)
                        }
                        else -> {
                            // 未知 type 类型
                            messageInfo.msgType = 128
                            messageInfo.textContent =
                                context.getString(R.string.message_unknown_message)
                        }
                    }
                    // Runs for every business ID. Unknown IDs and "typing" store null here.
                    messageInfo.customMessage = content
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageInfo.textContent = context.getString(R.string.message_unknown_message)
                    messageInfo.msgType = 0
                }
            } else {
                // A custom element with no data keeps the SDK-derived code and gets no content.
                messageInfo.msgType = msgCode
            }

        }
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
            messageInfo.run {
                imageElem.run {
                    // The sender shortcut applies only if the local file still exists. Otherwise
                    // even own images fall through to the thumbnail URL.
                    if (this@toMsgInfo.isSelf && !path.isNullOrEmpty() && File(path).exists()) {
                        // 发送方
                        val size = ScreenShotHelper.getBitmapSize(path)
                        messageInfo.dataPath = path
                        // getBitmapSize's array is read as [width, height] in that order.
                        messageInfo.imgSize = Size(size[0], size[1])
                        // Returns early, skipping the msgType line below; msgType is already
                        // msgCode from the constructor.
                        return messageInfo
                    }
                    // Only the first thumbnail entry is used. If none matches, dataPath and imgSize
                    // stay unset.
                    imageList.find {
                        it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
                    }?.let {
                        // 接收方
                        messageInfo.dataPath = it.url
                        messageInfo.imgSize = Size(it.width, it.height)
                    }
                }
            }
            messageInfo.msgType = msgCode
        }
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
            // Duration is set before either path choice, so it is filled even when no file is
            // resolved.
            messageInfo.duration = soundElem.duration
            if (this.isSelf && !soundElem.path.isNullOrEmpty() && File(soundElem.path).exists()) {
                // 发送方
                messageInfo.dataPath = soundElem.path
                return messageInfo
            }
            // Cache file name is the download dir plus sender and sound uuid, with no separator
            // added here. Sender "u1" and uuid "abc" give dir + "u1_abc".
            val path = getDownloadDir(context) + "${sender}_${soundElem.uuid}"
            if (!File(path).exists()) {
                // The download is asynchronous. dataPath is set only when onSuccess fires, which
                // can be after this function has returned, so callers may first see a null
                // dataPath. Errors leave it null.
                soundElem.downloadSound(path, object : V2TIMDownloadCallback {
                    override fun onProgress(currentSize: V2TIMElem.V2ProgressInfo?) {}
                    override fun onError(error: Int, desc: String?) {}
                    override fun onSuccess() {
                        messageInfo.dataPath = path
                    }
                })
            } else {
                // An already downloaded file is reused without calling the SDK.
                messageInfo.dataPath = path
            }
            messageInfo.msgType = msgCode
        }
        else -> {
            messageInfo.msgType = msgCode
        }
    }
    return messageInfo
}

/**
 * One chat message as the chat list shows it. msgType picks the view holder (TypeCodes); the other fields are
 * filled by toMsgInfo from the SDK message, or stay empty for the list's own rows (header, footer, markers).
 */
open class MessageInfo(
    val msgID: String,
    var msgType: Int,
    var status: Int = MSG_STATUS_NORMAL,
    val timestamp: Long = 0,
    val faceUrl: String? = null,
    val userID: String = "",
    val isSelf: Boolean = false,
    val v2TIMMessage: V2TIMMessage? = null
) {
    /**
     * Fields below are filled after construction, by toMsgInfo or by list code. The UI-side fields
     * isTranslateing and translateRes are not touched in toMsgInfo.
     */
    var notificationContent: String = ""
    var textContent: String? = null
    var dataPath: String? = null
    var imgSize: Size? = null
    var duration: Int = 0
    var customMessage: CustomMsgContent? = null
    var nickName: String? = null
    var isTranslateing = false
    var translateRes: String? = null
    /**
     * Alias of msgID, not a separate identifier.
     */
    val uuid: String get() = msgID

    companion object {
        /**
         * Single shared instances for the list's placeholder rows. Their fields are mutable vars,
         * so a change to one is seen everywhere it is used.
         */
        val EMPTY_MESSAGE = MessageInfo("empty_message", 145)
        val LOADING_MESSAGE = MessageInfo("loading_message", 146)
    }
}
