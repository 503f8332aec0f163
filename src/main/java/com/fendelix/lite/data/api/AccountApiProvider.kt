/*
 * Each call builds a new AppApi proxy from ApiClient.retrofit, read at call time.
 */
package com.fendelix.lite.data.api

import app.api.AppApi
import network.ApiClient

internal val accountApi: () -> AppApi = { ApiClient.retrofit.create(AppApi::class.java) }
