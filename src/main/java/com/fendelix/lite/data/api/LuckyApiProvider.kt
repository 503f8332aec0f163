/*
 * Each call builds a new CouponApi proxy from ApiClient.retrofit, read at call time.
 */
package com.fendelix.lite.data.api

import app.api.CouponApi
import network.ApiClient

internal val luckyApi: () -> CouponApi = { ApiClient.retrofit.create(CouponApi::class.java) }
