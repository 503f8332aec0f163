package com.fendelix.im.model

/** An anchor asks the user to buy coins (businessID "ask_recharge"): the product, its price and coin count. */
data class AskRechargeMsg(val productId: String, val price: String?, val count: String?) : CustomMsgContent
