/*
 * Single-method fun interface, so a Kotlin lambda can serve as a confirm callback.
 */
package app.ui

/**
 * 确认按钮的点击事件监听
 */
fun interface ConfirmListener {
    fun onConfirm()
}
