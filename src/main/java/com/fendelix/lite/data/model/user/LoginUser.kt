/*
 * Extends User with the session token, timSig, email and password; the class is open, so it can be
 * extended further.
 */
package com.fendelix.lite.data.model.user

/** The signed-in user as /account/login and /my/profile return it. */
open class LoginUser : User() {
    var token: String? = null
    var timSig: String? = null
    var email: String? = null
    var password: String? = null
}
