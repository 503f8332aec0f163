package app.event

import com.fendelix.lite.data.model.user.LoginUser

/**
 * 登录用户holder
 */
class LoginUserKeyHolder(
    val key: String?,
    private val loginUser: LoginUser
)
