/*
 * Places a ready-made View, carried as a custom message's custom object, inside the row's
 * container. Because binding is lateinit, findViews must bind the layout before bindViewData runs.
 */
package app.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ItemViewBinder
import app.util.detachFromParent
import com.fendelix.im.model.CustomMessageInfo
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.databinding.ItemMessageNativeAdBinding

class NativeAdViewHolder : ItemViewBinder<MessageInfo> {
    private lateinit var binding: ItemMessageNativeAdBinding

    override fun bindViewData(position: Int, model: MessageInfo, extra: Int) {
        val customMessageInfo = model as? CustomMessageInfo ?: return
        val view = customMessageInfo.customObject as? View ?: return
        // The container is emptied and the view is detached from any earlier parent first. A view
        // can have only one parent, so addView would otherwise throw when the row is rebound or
        // the view moves between rows.
        binding.frContainer.removeAllViews()
        view.detachFromParent()
        binding.frContainer.addView(view)
    }

    override fun findViews(viewContainer: View, viewType: Int) {
        binding = ItemMessageNativeAdBinding.bind(viewContainer)
    }

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_message_native_ad, parentView, false)
    }
}
