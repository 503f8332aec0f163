/*
 * Lists the outcomes a recording can report, from start through to send, or one of its failures.
 */
package com.fendelix.im.widget

/** States of a voice recording, reported by InputAudioView. */
enum class RecordStatus {
    RECORD_START,
    RECORD_STOP,
    RECORD_CANCEL,
    RECORD_TOO_SHORT,
    RECORD_FAILED,
    RECORD_SEND
}
