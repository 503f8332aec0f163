package app.event

/**
 * 应用退出事件
 */
class ExitEvent
