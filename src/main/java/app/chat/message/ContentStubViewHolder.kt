/*
 * A placeholder chat row that only inflates its stub layout. findViews and bindViewData do
 * nothing, so every message bound here shows the same unchanged view.
 */
package app.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ItemViewBinder
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R

class ContentStubViewHolder : ItemViewBinder<MessageInfo> {

    override fun findViews(viewContainer: View, viewType: Int) {
    }

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_chat_message_content_stub, parentView, false)
    }

    override fun bindViewData(position: Int, model: MessageInfo, extra: Int) {
    }
}
