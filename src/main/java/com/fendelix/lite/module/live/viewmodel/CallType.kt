/*
 * Names the ways a call can start, each paired with its numeric raise type.
 */
package com.fendelix.lite.module.live.viewmodel

/** How a call came about; [type] is the raise_type sent to /chat/video/call. */
enum class CallType(val type: Int) {
    CALL(1),
    RING(2),
    AIB(3),
    FACE(4),
    MATCH(5),
    MOCK(6)
}
