package app.media2

/**
 * 播放状态的监听
 */
interface PlayerListener {
    /**
     * 成功的回调
     */
    fun onPrepared()

    /**
     * 失败的回调
     */
    fun onError(message: String?)

    /**
     * 播放完毕
     */
    fun onRelease() {

    }

}
