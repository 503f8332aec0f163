package app.event

/**
 * EventBus 的工具类, 可以在任意地方完成通知的注册和通知的发送
 */
object EventBus {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!n7.ufc9e.ﲞ().ﳑ(subscriber)) {
            n7.ufc9e.ﲞ().ﲹ(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        n7.ufc9e.ﲞ().ﲼ(subscriber)
    }

    @JvmStatic
    fun post(event: Any?) {
        // A null event is dropped here and never posted.
        event ?: return
        n7.ufc9e.ﲞ().ﲶ(event)
    }

}
