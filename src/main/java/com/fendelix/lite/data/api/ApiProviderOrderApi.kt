/*
 * Returns whatever ApiClient.instance.create yields for PayApi, on every call.
 */
package com.fendelix.lite.data.api

import app.api.PayApi
import network.ApiClient

private object ApiProviderOrderApi : () -> PayApi {
  override fun invoke() = ApiClient.instance.create(PayApi::class.java)
}
