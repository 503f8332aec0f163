/*
 * Backs a chat screen's message list, with index 0 holding the newest message and the end holding
 * the oldest. getHistoryMessages pages in older messages 20 at a time through the IM SDK, using
 * the current oldest item as the anchor, while addNewMessage puts live messages at the front.
 * Custom header and footer messages are kept aside and merged in when a first page or a short
 * final page arrives. A loading placeholder sits at the end during each fetch, and an empty
 * placeholder marks a chat with no messages. Each holder receives the same listData, so changes
 * made here are seen by all of them.
 */
package com.fendelix.im.chat.adapter

import android.content.Context
import app.base.ItemViewBinder
import app.chat3.TypeCodes
import com.fendelix.im.chat.adapter.viewholder.MessageRemoteAudioVH
import com.fendelix.im.chat.adapter.viewholder.MessageType131VH
import com.fendelix.im.chat.adapter.viewholder.MessageType132VH
import com.fendelix.im.chat.adapter.viewholder.MessageType165VH
import com.fendelix.im.chat.adapter.viewholder.MessageType32VH
import com.fendelix.im.chat.adapter.viewholder.MessageType48VH
import com.fendelix.im.db.entity.TranslateMsgModel
import com.fendelix.im.model.CustomMessageInfo
import com.fendelix.im.model.MessageInfo
import com.fendelix.im.model.toMsgInfo
import com.fendelix.lite.base.AbstractAdapter
import com.fendelix.lite.module.deeplink.DeepLinkDispatcher
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.chat.message.AnchorInfoViewHolder
import app.chat.message.GiftMessageViewHolder as MessageType129Holder
import app.chat.message.AskGiftHolder as MessageType133Holder
import app.chat.message.EmojiMessageViewHolder as MessageType136Holder
import app.chat.message.ContentStubViewHolder as MessageType145Holder
import app.chat.message.LoadingViewHolder as MessageType146Holder
import app.chat.message.NativeAdViewHolder as MessageType161Holder
import app.chat.message.AskRechargeHolder as MessageType168Holder
import app.chat.message.OfficialMessageHolder
import app.chat.message.RecallMessageViewHolder
import app.chat.message.TextMessageHolder
import im.listener.ChatEventListener

class MessageListAdapter(
    context: Context,
    private val deepLinkDispatcher: DeepLinkDispatcher? = null
) : AbstractAdapter<MessageInfo>(context, ArrayList()) {
    /**
     * Holds the anchor of each page already appended, checked by message object; it is cleared on
     * reload.
     */
    private var loadSet = HashSet<V2TIMMessage>()//用于记录获取历史消息时，已加载的消息
    /**
     * Held until a history page returns fewer than 20 messages, then appended at the oldest end.
     */
    private val headerMsgs: MutableList<MessageInfo> = ArrayList()//顶部定制消息
    /**
     * Prepended to the first page fetched (anchor null), so they end up at index 0 as the newest
     * items.
     */
    private val footerMsgs: MutableList<MessageInfo> = ArrayList()//底部定制消息
    private var onItemClickListener: ChatEventListener? = null
    var onScrollChange: (() -> Unit)? = null
    private val translateMsgs: MutableList<TranslateMsgModel> = ArrayList<TranslateMsgModel>()

    /**
     * Inserts at index 0 the leading part of list, up to the item whose ID matches the current
     * oldest item. With listData empty, the whole list goes in and the result is false. Example:
     * five items with a match at index 2 give first = 2, so items 0 and 1 are inserted and
     * notified as range (0, 2). Returns true when list's oldest item differs from, and is newer
     * than, the current oldest item.
     */
    private fun addMessageHead(list: List<MessageInfo>): Boolean {
        if (list.isEmpty()) return false
        var first = list.size
        var force = false
        if (!listData.isEmpty()) {
            //第一屏最后一条消息与当前最后一条不同且更新时，需要强制刷新
            force = list[list.size - 1].v2TIMMessage?.msgID != listData.last()
				.v2TIMMessage?.msgID
					&& list[list.size - 1].timestamp > listData.last().timestamp
            //但是有一些消息需要忽略，要求找到与当前最后一条消息一样的消息
            val size: Int = list.size
            for (i in 0 until size) {
                first = i
                if (list[i].v2TIMMessage?.msgID == listData.last().v2TIMMessage?.msgID) {
                    break
                }
            }
        }
        listData.addAll(
			0, if (first == list.size) list else list.subList(0, first)
        )
        notifyItemRangeInserted(0, first)
        // Called after every head insertion, not after appends.
        onScrollChange?.invoke()
        return force
    }

    private fun addMessagesLast(list: List<MessageInfo>) {
        if (list.isEmpty()) return
        listData.addAll(list)
        // The range starts at the old size, which is the index of the first appended item.
        notifyItemRangeInserted(listData.size - list.size, list.size)
    }

    /**
     * Adds the shared empty-chat placeholder; removeEmptyMsg finds it again by equality.
     */
    private fun insertEmptyMsg() {
        listData.add(MessageInfo.EMPTY_MESSAGE)
        notifyItemInserted(0)
    }

    private fun insertLoadingMsg() {
        listData.add(MessageInfo.LOADING_MESSAGE)
        notifyItemInserted(listData.size - 1)
    }

    private fun removeEmptyMsg() {
        if (listData.remove(MessageInfo.EMPTY_MESSAGE)) {
            notifyItemRemoved(0)
        }
    }

    private fun removeLoadingMsg() {
        if (listData.remove(MessageInfo.LOADING_MESSAGE)) {
            // After removal the size equals the index the loading item held, because
            // insertLoadingMsg appended it last.
            notifyItemRemoved(listData.size)
        }
    }

    /**
     * 添加底部定制消息
     */
    fun addFooterCustomMessage(messageInfo: CustomMessageInfo) {
        // If the message is already listed, it is replaced in place. Otherwise it is stored in
        // footerMsgs, replacing any entry with the same ID, and is also shown at index 0 when the
        // list is not empty. With an empty list it only waits for the first page.
        val indexList: Int = listData.indexOfFirst { it.msgID == messageInfo.msgID }
        if (indexList == -1) {
            val footerIndex: Int = footerMsgs.indexOfFirst { messageInfo.msgID == it.msgID }
            if (footerIndex != -1) {
                footerMsgs[footerIndex] = messageInfo
            } else {
                footerMsgs.add(messageInfo)
            }
            if (listData.isEmpty()) {
                return
            }
            listData.add(0, messageInfo)
            notifyItemRangeInserted(0, 1)
        } else {
            listData[indexList] = messageInfo
            notifyItemChanged(indexList)
        }
    }

    /**
     * 添加顶部定制消息
     */
    fun addHeaderCustomMessage(messageInfo: CustomMessageInfo) {
        // Only an item already in the list is updated on screen. Otherwise it is kept, or replaced
        // by ID, in headerMsgs for later merging.
        val indexList: Int = listData.indexOfFirst { it.msgID == messageInfo.msgID }
        if (indexList == -1) {
            val index: Int = headerMsgs.indexOfFirst { messageInfo.msgID == it.msgID }
            if (index != -1) {
                headerMsgs[index] = messageInfo
                return
            }
            headerMsgs.add(messageInfo)
            return
        }
        listData[indexList] = messageInfo
        notifyItemChanged(indexList)
    }

    fun addNewMessage(messageInfo: MessageInfo) {
        // The empty placeholder is removed only when it is the sole item; the new message then
        // goes to index 0 as the newest.
        if (listData.size == 1 && listData.contains(MessageInfo.EMPTY_MESSAGE)) {
            removeEmptyMsg()
        }
        listData.add(0, messageInfo)
        notifyItemInserted(0)
    }

    override fun createViewHolder(viewType: Int): ItemViewBinder<MessageInfo> {
        // Keys are the msgType values returned by getItemViewType. 144 is the type the revoke
        // methods assign, and any unlisted type falls back to the text holder.
        val holder: ItemViewBinder<MessageInfo> = when (viewType) {
            0 -> TextMessageHolder(listData, onItemClickListener)
            32 -> MessageType32VH(listData, onItemClickListener)
            48 -> MessageType48VH(listData, onItemClickListener)
            129 -> MessageType129Holder(listData, onItemClickListener)
            131 -> MessageType131VH(listData, onItemClickListener)
            132 -> MessageType132VH(listData, onItemClickListener)
            133 -> MessageType133Holder(listData, onItemClickListener)
            134 -> MessageRemoteAudioVH(listData, onItemClickListener)
            136 -> MessageType136Holder(listData, onItemClickListener)
            144 -> RecallMessageViewHolder(listData, onItemClickListener)
            145 -> MessageType145Holder()
            146 -> MessageType146Holder()
            161 -> MessageType161Holder()
            162 -> AnchorInfoViewHolder(onItemClickListener)
            163 -> OfficialMessageHolder(deepLinkDispatcher)
            165 -> MessageType165VH(listData, onItemClickListener)
            168 -> MessageType168Holder(listData, onItemClickListener)
            else -> TextMessageHolder(listData, onItemClickListener)
        }
        return holder
    }

    fun deleteMessageInfo(msgInfo: MessageInfo) {
        // indexOf matches by equals, not by msgID.
        val index: Int = listData.indexOf(msgInfo)
        if (index != -1) {
            notifyItemRemoved(index)
            listData.removeAt(index)
        }
    }

    fun getHistoryMessages(
        context: Context,
        userId: String?,
        reload: Boolean = false
    ) {
        // A null or empty user ID fetches nothing and adds no loading item.
        if (userId.isNullOrEmpty()) return

        //重新加载或列表为空时，从最新消息开始拉取
        val lastMsg: V2TIMMessage? =
            if (reload || listData.isEmpty()) null else listData.last().v2TIMMessage

        // Here lastMsg is the oldest listed message (the end of listData), unlike the property of
        // the same name, which returns the newest. The SDK is asked for up to 20 messages from
        // before it.
        insertLoadingMsg()
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 20, lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onError(code: Int, desc: String?) {
					removeLoadingMsg()
					// Only a failed first-page load shows the empty placeholder; a failed older
					// page leaves the list as it is.
					if (lastMsg == null) {
						insertEmptyMsg()
					}
                }

                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    removeLoadingMsg()
                    if (v2TIMMessages == null) return
                    val contentList: MutableList<MessageInfo> = ArrayList()
                    if (lastMsg == null) {
                        //将底部定制消息插入到第一屏的底部
                        contentList.addAll(footerMsgs)
                    }
                    // Messages whose converted type is not in TypeCodes.codes are dropped, so a
                    // page can hold fewer than 20 items.
                    for (msg in v2TIMMessages) {
                        val msgInfo = msg.toMsgInfo(context)
						if (TypeCodes.codes.contains(msgInfo.msgType)) { // 非当前类型不展示
							contentList.add(msgInfo)
						}
                    }
                    // The size check uses the raw SDK count before filtering. Fewer than 20 means
                    // the oldest end was reached, so header messages go after everything else.
                    if (headerMsgs.isNotEmpty() && v2TIMMessages.size < 20) {
                        //如果有顶部定制消息且数据小于一页，就要融入到列表中
                        if (contentList.isEmpty()) {
                            //如果没有数据直接添加顶部数据
                            contentList.addAll(headerMsgs)
                        } else {
                            //如果有数据，按时间倒序加入
                            contentList.addAll(headerMsgs.sortedWith { o1, o2 ->
                                o2.timestamp.compareTo(o1.timestamp)
                            })
                        }
                    }
                    if (lastMsg == null && contentList.isEmpty()) {
						// 本身没有消息
                        if (!listData.contains(MessageInfo.EMPTY_MESSAGE)) {
                            insertEmptyMsg()
                        }
                    } else {
                        removeEmptyMsg()
                        //首次加载的时候，刷新第一屏以对比界面
                        if (lastMsg == null) {
                            // A non-empty list here means items arrived while the first page was
                            // loading; the first page is then appended after them, skipping
                            // messages already shown.
                            if (listData.isNotEmpty()) {
                                addMessagesLast(contentList.filter { c -> listData.none { it.msgID == c.msgID } })
                                return
                            }
							// 插入数据
                            if (addMessageHead(contentList)) {
                                // A true result clears the list and the anchors without notifying,
                                // then refetches from the newest message with reload set.
                                listData.clear()
                                loadSet.clear()
                                getHistoryMessages(context, userId, true)
                            }
                        } else {
							// 加载历史
                            if (!loadSet.contains(lastMsg)) {
                                // A repeated success callback for the same anchor adds nothing,
                                // because its page was already appended.
                                addMessagesLast(contentList)
                                loadSet.add(lastMsg)
                            }
                        }
                    }
                }
            })
    }

    fun recvMessageRevoked(msgID: String) {
        val count: Int = listData.size
        // Every item with this ID is switched to type 144, so the next bind uses
        // RecallMessageViewHolder; the loop does not stop at the first match.
        for (i in 0 until count) {
            if (listData[i].msgID == msgID) {
                listData[i].msgType = 144
                notifyItemChanged(i)
            }
        }
    }


    fun revokeMessage(msgInfo: MessageInfo) {
        val size: Int = listData.size
        // Works like recvMessageRevoked, but is keyed by the given message's ID.
        for (index in 0 until size) {
            if (listData[index].msgID == msgInfo.msgID) {
                listData[index].msgType = 144
                notifyItemChanged(index)
            }
        }
    }

    fun updateMsgStatus(uuid: String, status: Int) {
        val count: Int = listData.size
        for (i in 0 until count) {
            // Matches by uuid, not by msgID, and updates every matching item.
            if (listData[i].uuid == uuid) {
                listData[i].status = status
                notifyItemChanged(i)
            }
        }
    }

    fun updateTranslate(msgID: String, translateRes: TranslateMsgModel?) {
        val count: Int = listData.size
        for (i in 0 until count) {
            if (msgID == listData[i].msgID) {
                // A null result still ends the in-progress state and clears the shown translation.
                listData[i].isTranslateing = false
                listData[i].translateRes = translateRes?.targetText
                notifyItemChanged(i)
            }
        }
    }

    override fun getItemViewType(i: Int, model: MessageInfo): Int {
        // The stored type selects the holder in createViewHolder, so changing msgType changes the
        // layout on the next rebind.
        return model.msgType
    }

    fun addTranslateMsgs(translateMsgs: List<TranslateMsgModel>) {
        // Appends without removing duplicates.
        this.translateMsgs.addAll(translateMsgs)
    }

    /**
     * 获取最新一条消息
     */
    val lastMsg: MessageInfo?
        get() = if (listData.isEmpty()) null else listData.first()

    /**
     * Holders receive the listener when they are constructed, so it must be set before the first
     * createViewHolder call to reach them.
     */
    fun setItemClickListener(onItemClickListener: ChatEventListener) {
        this.onItemClickListener = onItemClickListener
    }

}
