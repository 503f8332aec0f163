/*
 * Declares the callbacks a chat screen raises on user actions such as avatar, media, gift,
 * recharge and long presses. Implementers must handle the abstract ones, and the ones with empty
 * bodies are optional.
 */
package im.listener

import android.view.View
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.data.model.chat.VPBProp
import com.fendelix.lite.module.billing.model.SkuItem

interface ChatEventListener {
    fun onUserAvatarClick()

    fun onMyAvatarClick() {}

    fun onClickAskRecharge(product: SkuItem?, coverUrl: String)

    fun onClickSendGift(items: VPBProp)

    fun onImageClick(isSelf: Boolean, path: String)

    fun onVideoClick(path: String)

    fun onLongClick(view: View, message: MessageInfo)

    fun onVideoCallClick(userID: String) {}

    fun onTextMessage(sourceText: String, msgID: String) {}

    fun onAvatarClick() {}
}
