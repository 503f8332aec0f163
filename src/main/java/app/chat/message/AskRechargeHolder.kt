/*
 * Renders a chat message in which another user asks the viewer to recharge. It shows the price,
 * the gem count and the sender's name. A tap goes to the chat listener along with the store item
 * for the message's product.
 */
package app.chat.message

import util.ResourceUtils
import com.fendelix.im.chat.adapter.viewholder.MessageHolder
import com.fendelix.im.model.AskRechargeMsg
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageAskRechargeBinding
import com.fendelix.lite.module.billing.BillingRestore
import im.listener.ChatEventListener

class AskRechargeHolder(listData: List<MessageInfo>, listener: ChatEventListener?) :
    MessageHolder<ItemMessageAskRechargeBinding>(listData, listener) {

    override fun bindViewData(
        binding: ItemMessageAskRechargeBinding,
        position: Int,
        model: MessageInfo
    ) {
        val msg = model.customMessage as? AskRechargeMsg ?: return
        // The store item is null when the product id is not found. It is still passed to the
        // listener on tap, together with the sender's user id.
        val skuItem = BillingRestore.findSkuItem(msg.productId)
        // Prefer the store's localized price, fall back to the one sent in the message
        binding.tvPrice.text = skuItem?.price.takeIf { it.isNullOrEmpty().not() } ?: msg.price
        binding.tvGemsCount.text = msg.count
        binding.tvAnchorName.text =
            ResourceUtils.getFormattedString(R.string.asking_recharge_desc, model.nickName)
        binding.root.setOnClickListener {
            listener?.onClickAskRecharge(skuItem, model.userID)
        }
    }

    override fun getLayoutId() = R.layout.item_message_ask_recharge
}
