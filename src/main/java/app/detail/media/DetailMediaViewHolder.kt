/*
 * Binds one media item into a list row, choosing among three display states from the lock switch,
 * the item's locked flag and the account's VIP status, and passes row clicks back with the bound
 * item. findViews must run before bindViewData, since it sets the binding that bindViewData writes
 * to.
 */
package app.detail.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountState
import app.base.ItemViewBinder
import app.util.loadBlurredImage
import com.fendelix.lite.R
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.databinding.ItemDetailMediaBinding

class DetailMediaViewHolder(private val lockEnabled: Boolean,
                            private val clickListener: (MediaInfo) -> Unit,
): ItemViewBinder<MediaInfo> {
    private lateinit var binding: ItemDetailMediaBinding

    override fun createView(
        inflater: LayoutInflater,
        parentView: ViewGroup
    ): View {
        return inflater.inflate(R.layout.item_detail_media, parentView, false)
    }

    override fun findViews(
        viewContainer: View,
        viewType: Int
    ) {
        binding = ItemDetailMediaBinding.bind(viewContainer)
    }

    override fun bindViewData(
        viewType: Int,
        model: MediaInfo,
        position: Int
    ) {
        // Case order matters. With locking off, the full url is shown. Otherwise, a locked item
        // for a non-VIP account shows a blurred thumbnail. Anything else shows the plain thumbnail
        // with the play icon.
        if (!lockEnabled){
            // 锁定功能已关闭，直接显示内容
            binding.ivLock.visibility = View.GONE
            binding.ivPlay.visibility = View.GONE
            binding.ivBg.setImageURI(model.url)
        } else if (model.locked && !AccountState.isVip()) {
            // 需要锁定，直接显示锁定状态
            binding.ivLock.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.GONE
            binding.ivBg.loadBlurredImage(model.thumbnail)
        } else {
            // 锁定功能开启
            binding.ivLock.visibility = View.GONE
            binding.ivPlay.visibility = View.VISIBLE
            binding.ivBg.setImageURI(model.thumbnail)
        }

        // The click handler is replaced on every bind, so a reused row always reports its current
        // model, including locked ones.
        binding.root.setOnClickListener {
            clickListener.invoke(model)
        }
    }

}
