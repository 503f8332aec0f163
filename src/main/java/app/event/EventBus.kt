/*
 * Thin wrapper over greenrobot EventBus's default instance, exposed as static methods so Java
 * callers can use it too.
 */
package app.event

/**
 * EventBus 的工具类, 可以在任意地方完成通知的注册和通知的发送
 */
object EventBus {
    @JvmStatic
    fun register(subscriber: Any) {
        // greenrobot throws if a subscriber registers twice, so subscribers that are already
        // registered are skipped.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any?) {
        event ?: return
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }

}
