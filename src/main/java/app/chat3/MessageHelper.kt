/*
 * Turns Tencent IM V2TIMMessage objects into summary text and integer codes, and builds sound and
 * image messages through the SDK's message manager. A summary comes from a string resource chosen
 * by element type. Custom elements are first decoded from JSON and then matched by their
 * businessID.
 */
package app.chat3

import android.content.Context
import com.fendelix.im.model.MessageCustom
import com.fendelix.lite.R
import com.fendelix.im.model.OfficialMsg
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import json.GsonUtils

object MessageHelper {

    /**
     * For any non-null message it returns the result of the when, which is null for unknown types
     * or unmatched custom IDs. Only a null message reaches the empty-string return.
     */
    fun getMessageSummary(message: V2TIMMessage?, context: Context): String? {
        message?.let {
            return when (it.elemType) {
                1 -> {
                    it.textElem.text
                }
                2 -> {
                    try {
                        // The custom payload bytes are read as UTF-8 JSON into MessageCustom. An
                        // official_message shows the text from its own content, and each other
                        // listed businessID maps to a fixed string resource.
                        val json = String(it.customElem.data, Charsets.UTF_8)
                        val customMsg = GsonUtils().fromJson(json, MessageCustom::class.java)
                        customMsg?.let { custom ->
                            when (custom.businessID) {
                                "ask_recharge" -> context.getString(R.string.msg_summary_ask_recharge)
                                "gift" -> context.getString(R.string.msg_summary_gift)
                                "official_message" -> custom.getContent(OfficialMsg::class.java).text
                                "remote_video" -> context.getString(R.string.msg_summary_remote_video)
                                "video_call_status" -> context.getString(R.string.video_call_others)
                                "remote_voice" -> context.getString(R.string.msg_summary_remote_voice)
                                "remote_image" -> context.getString(R.string.msg_summary_remote_image)
                                "request_gift" -> context.getString(R.string.msg_summary_gift)
                                "dynamic_emoji" -> context.getString(R.string.msg_summary_dynamic_emoji)
                                else -> null
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or a failing getContent gives null instead of an
                        // exception.
                        null
                    }
                }
                3 -> {
                    context.getString(R.string.msg_summary_remote_image)
                }
                4 -> {
                    context.getString(R.string.msg_summary_remote_voice)
                }
                5 -> {
                    context.getString(R.string.msg_summary_remote_video)
                }
                6 -> {
                    context.getString(R.string.msg_summary_file)
                }
                7 -> {
                    context.getString(R.string.msg_summary_loc)
                }
                8 -> {
                    context.getString(R.string.picture_message2)
                }
                else -> null
            }
        }
        return ""
    }

    /**
     * Maps elemType to a fixed code through the table, so 4 gives 48. Types not in the table, 2
     * among them, give -1.
     */
    fun toMessageCode(v2TIMMessage: V2TIMMessage): Int {
        return when (v2TIMMessage.elemType) {
            1 -> {
                0
            }
            3 -> {
                32
            }
            4 -> {
                48
            }
            5 -> {
                64
            }
            6 -> {
                80
            }
            7 -> {
                96
            }
            8 -> {
                112
            }
            9 -> {
                256
            }
            10 -> {
                129
            }
            else -> {-1}
        }
    }

    /**
     * 创建语音消息
     */
    fun buildSoundMessage(soundPath: String, duration: Int) : V2TIMMessage {
        return V2TIMManager.getMessageManager().createSoundMessage(soundPath, duration)
    }

    /**
     * 创建图片消息
     */
    fun buildImageMessage(imgPath: String) : V2TIMMessage {
        return V2TIMManager.getMessageManager().createImageMessage(imgPath)
    }
}
