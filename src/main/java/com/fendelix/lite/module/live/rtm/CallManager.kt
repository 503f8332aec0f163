package com.fendelix.lite.module.live.rtm

import com.fendelix.lite.data.local.db.UserDatabase
import app.account.AccountState
import app.call.ConverStateManager
import app.media.ScreenFlags

/**
 * Checks run in order and stop at the first veto. The block-list query always runs first.
 */
suspend fun shouldRing(uid: String): Boolean {
    return when {
        UserDatabase.getInstance().createBlockUserDao().queryBlockUserById(uid)
            .isNotEmpty() -> false

        !ConverStateManager.isNormal() -> false

        !ScreenFlags.isEnabled() -> false

        AccountState.account.disturbed -> false

        else -> true
    }
}
