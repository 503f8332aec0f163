/*
 * Lists the conversation states, from idle NORMAL through ringing, matching and connecting to
 * talking and END.
 */
package com.fendelix.lite.module.live.viewmodel

/** The app-wide conversation state kept by ConverStateManager. */
enum class ConverState {
    NORMAL,
    NORMAL_CALL,
    NORMAL_RING,
    AIB_RING,
    FACE_RING,
    MOCK_RING,
    MATCHING,
    CONNECTING,
    CONVERSATION,
    END
}
