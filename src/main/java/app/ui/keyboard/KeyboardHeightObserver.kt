/*
 * Watches every layout pass of the root view's tree and reports keyboard height changes to an
 * optional listener. It registers itself on construction.
 */
package app.ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardHeightObserver(val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastHeight: Int = 0
    private var listener: KeyboardStateListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

//    使用Android自带的ViewTreeObserver算法来检测键盘摆放变化
    override fun onGlobalLayout() {
        val rect = Rect()
//        获取当前窗口可视区域大小
        rootView.getWindowVisibleDisplayFrame(rect)

        // For example, a root 2000 tall with a visible bottom of 1200 gives 800, reported as open.
        // Equal values give 0, reported as closed.
        val currentHeight = rootView.height - rect.bottom

//        高度变化才处理
        if (currentHeight != lastHeight) {
            // Only changes notify, so a start at height 0 sends no report.
            lastHeight = currentHeight
            listener?.onKeyboardStateChanged(currentHeight > 0, currentHeight)
        }
    }

    fun setListener(listener: KeyboardStateListener?){
        this.listener = listener
    }

    interface KeyboardStateListener{
        fun onKeyboardStateChanged(isOpen: Boolean, height: Int)
    }
}
