/*
 * Holds the profile fields shared by every user; the class is open, so LoginUser can extend it. It
 * declares no serialVersionUID, so the JVM derives one from the class shape, and changing the
 * fields makes older serialized copies unreadable.
 */
package com.fendelix.lite.data.model.user

import java.io.Serializable

open class User : Serializable {
    var userId: String? = null
    var userName: String? = null
    var avatar: String? = null
    var gender: String? = null
    var birthday: String? = null
    var country: String? = null
    var countryCode: String? = null
    var about: String? = null
    var role: Int = 0
    var state: Int = 0
    var unionCode: String? = null
}
