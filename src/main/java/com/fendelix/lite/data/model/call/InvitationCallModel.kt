package com.fendelix.lite.data.model.call

/** The content of a call invitation. */
class InvitationCallModel {
    var channel: String? = null
    var userId: String? = null
}
