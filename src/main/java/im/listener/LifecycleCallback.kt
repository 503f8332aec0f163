package im.listener

/**
 * 周期回调
 */
interface LifecycleCallback {
    /**
     * 加载
     */
    fun onLoad()

    /**
     * 卸载
     */
    fun onUnload()

    /**
     * 重置
     */
    fun onReset()
}
