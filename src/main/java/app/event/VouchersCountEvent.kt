package app.event

/**
 * 优惠券数目变更事件
 */
data class VouchersCountEvent(val count: Int)
