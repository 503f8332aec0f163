package com.fendelix.im.model

/**
 * 用户信息类
 */
data class User(
    var userId: String,
    var userName: String,
    var avatar: String
)
