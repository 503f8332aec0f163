/*
 * Declares callbacks for IM connection, login and message events, and gives every one a default
 * body so implementers override only what they need. All defaults except onSyncConversationFinish
 * just log the call. The read-receipt type comes from the Tencent IM SDK.
 */
package im.listener

import app.chat3.logError
import app.chat3.logInfo
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.im.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt

/**
 * IM连接相关监听
 */
interface IMConnectionListener {
    /**
     * 连接成功
     */
    fun onConnected() {
        logInfo("onConnected()")
    }

    /**
     * 断开连接
     *
     * @param errCode 错误码
     * @param errMsg  错误描述
     */
    fun onDisconnected(errCode: Int, errMsg: String?) {
        // This default logs at error level, unlike the others, which log at info level.
        logError("onDisconnected, code: $errCode | desc: $errMsg")
    }

    /**
     * 登录失败
     *
     * @param code 错误码
     * @param desc 错误描述
     */
    fun onLoginFail(code: Int, desc: String?) {
        // The default log line leaves out the code and desc values.
        logInfo("loginFail()")
    }

    /**
     * 登录成功
     */
    fun onLoginSuccess() {
        logInfo("onLoginSuccess()")
    }

    /**
     * 消息状态发生了变化
     */
    fun onMsgStatusRefresh(
        userID: String,
        msgUUID: String,
        status: Int,
        code: Int? = null,
        desc: String? = null
    ) {
        // code and desc default to null, so a caller can report a status change without an error,
        // and both then log as null.
        logInfo("onMsgStatusRefresh(userID: $userID, msgUUID: $msgUUID, status: $status, code: $code, desc: $desc¬)")
    }

    /**
     * 收到新消息
     */
    fun onReceiveNewMessage(messageInfo: MessageInfo) {
        logInfo("onRecvNewMessage(msgID: ${messageInfo.msgID}, userID: ${messageInfo.userID})")
    }

    /**
     * 收到或发出消息
     */
    fun onReceiveOrSendMessage(messageInfo: MessageInfo, isSelf: Boolean) {
        logInfo("onReceiveOrSendMessage(msgID: ${messageInfo.msgID}, userID: ${messageInfo.userID})")
    }

    /**
     * C2C消息阅读回执
     */
    fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        logInfo("onRecvC2CReadReceipt()")
    }

    /**
     * 收到消息撤回
     */
    fun onRecvMessageRevoked(msgID: String) {
        // Only the message ID is passed here, not the full MessageInfo.
        logInfo("onRecvMessageRevoked($msgID)")
    }

    /**
     * 会话同步完成
     */
    fun onSyncConversationFinish(conversations: List<ConversationModel>) {}

    /**
     * 用户签名过期
     */
    fun onUserSigExpired() {
        logInfo("onUserSigExpired()")
    }
}
