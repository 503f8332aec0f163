/*
 * A chat row that inflates the loading layout and nothing more. It keeps no views and binds no
 * data, so every message routed here shows the same inflated layout.
 */
package app.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ItemViewBinder
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R

class LoadingViewHolder : ItemViewBinder<MessageInfo> {
    override fun findViews(viewContainer: View, viewType: Int) {
    }

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_message_loading, parentView, false)
    }

    override fun bindViewData(position: Int, model: MessageInfo, extra: Int) {
    }
}
