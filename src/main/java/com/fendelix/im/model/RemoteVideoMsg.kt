package com.fendelix.im.model

/** A video held on a server (businessID "remote_video"). */
data class RemoteVideoMsg(val videoUrl: String?, val coverUrl: String? = null) : CustomMsgContent
