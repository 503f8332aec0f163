/*
 * Names which side of a call the user is on: caller or callee.
 */
package com.fendelix.lite.module.live.viewmodel

/** The user's side in a call. */
enum class RoleType {
    CALLER,
    CALLEE
}
