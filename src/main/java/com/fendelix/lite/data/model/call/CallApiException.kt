package com.fendelix.lite.data.model.call

/** A failed call request, with the server code (99 when the request itself failed). */
class CallApiException(message: String?, val errorCode: Int) : Exception(message)
