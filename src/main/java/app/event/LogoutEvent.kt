package app.event

/**
 * 退出登录事件
 */
class LogoutEvent
