/*
 * Pairs a UserAccount with a nullable key string so they can be passed together.
 */
package app.event

import com.fendelix.lite.data.model.account.UserAccount

class UserAccountHolder(
    val key: String?,
    val userAccount: UserAccount
)
