/*
 * Lists every way a call can end, each with its numeric end type and, for reasons the user should
 * see, a string resource. msg resolves that resource against the application context on each read,
 * and yields null where no resource is set.
 */
package com.fendelix.lite.module.live.viewmodel

import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.fendelix.lite.R

/** Why a call ended; [code] is the end type sent to /chat/video/end. */
enum class CallEnd(val code: Int, @StringRes private val msgRes: Int = 0) {
    /**
     * Codes run from 0 to 17 in declaration order; only the first two end a call without an error.
     */
    SUCCESS_ACTIVE_QUIT(0),
    SUCCESS_PASSIVE_QUIT(1),
    ERR_CALL_FAILED(2),
    ERR_CALL_REJECT(3, R.string.call_end_reject),
    ERR_CALL_CANCEL(4),
    /**
     * Only reject, timeout, no connection, insufficient money, offline, busy and block carry a
     * message; the default 0 leaves the rest silent.
     */
    ERR_CALL_TIMEOUT(5, R.string.call_end_timeout),
    ERR_RING_REJECT(6),
    ERR_RING_CANCEL(7),
    ERR_RING_TIME_OUT(8),
    ERR_JOIN_FAILED(9),
    ERR_CONNECT_FAILED(10),
    ERR_CONNECT_TIMEOUT(11),
    ERR_NO_CONNECTION(12, R.string.call_end_no_connection),
    ERR_INSUFFICIENT_MONEY(13, R.string.call_end_insufficient_money),
    ERR_USER_OFFLINE(14, R.string.call_end_user_offline),
    ERR_USER_BUSY(15, R.string.call_end_user_busy),
    ERR_USER_BLOCK(16, R.string.call_end_user_block),
    ERR_PLAY_VIDEO_FAILED(17);

    /** What the user is told when a call ends this way; null when there is nothing to tell. */
    val msg: String?
        get() = if (msgRes == 0) null else Utils.getApp().getString(msgRes)
}
