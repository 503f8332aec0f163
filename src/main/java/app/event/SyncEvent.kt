package app.event

/**
 * 同步事件
 */
class SyncEvent
