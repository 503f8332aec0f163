/*
 * Each call builds a new AnchorApi proxy from ApiClient.retrofit, read at call time.
 */
package com.fendelix.lite.data.api

import app.api.AnchorApi
import network.ApiClient

internal val anchorApi: () -> AnchorApi = { ApiClient.retrofit.create(AnchorApi::class.java) }
