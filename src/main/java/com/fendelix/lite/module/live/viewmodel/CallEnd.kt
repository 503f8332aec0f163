package com.fendelix.lite.module.live.viewmodel

/** Why a call ended; [code] is the end type sent to /chat/video/end. */
enum class CallEnd(val code: Int) {
    SUCCESS_ACTIVE_QUIT(0),
    SUCCESS_PASSIVE_QUIT(1),
    ERR_CALL_FAILED(2),
    ERR_CALL_REJECT(3),
    ERR_CALL_CANCEL(4),
    ERR_CALL_TIMEOUT(5),
    ERR_RING_REJECT(6),
    ERR_RING_CANCEL(7),
    ERR_RING_TIME_OUT(8),
    ERR_JOIN_FAILED(9),
    ERR_CONNECT_FAILED(10),
    ERR_CONNECT_TIMEOUT(11),
    ERR_NO_CONNECTION(12),
    ERR_INSUFFICIENT_MONEY(13),
    ERR_USER_OFFLINE(14),
    ERR_USER_BUSY(15),
    ERR_USER_BLOCK(16),
    ERR_PLAY_VIDEO_FAILED(17)
}
