/*
 * Wraps a payload as a JSON string inside an outer JSON object. of and encode build and serialize
 * it; decodeMsg and getContent read it back.
 */
package com.fendelix.im.model

import json.GsonUtils

/**
 * The JSON carried by a custom IM message: businessID names the payload class, content holds the payload's own
 * JSON.
 */
class MessageCustom(val businessID: String, val msgType: Int = 0, val content: String = "") {

    /**
     * The caller must pass the class that matches businessID; Gson does not check that.
     */
    fun <T : CustomMsgContent> getContent(clazz: Class<T>): T = GsonUtils().fromJson(content, clazz)

    fun encode(): ByteArray = GsonUtils().toJson(this).toByteArray(Charsets.UTF_8)

    companion object {
        fun decodeMsg(json: String): MessageCustom = GsonUtils().fromJson(json, MessageCustom::class.java)

        fun of(content: CustomMsgContent, msgType: Int, businessID: String) =
            MessageCustom(businessID, msgType, GsonUtils().toJson(content))
    }
}
