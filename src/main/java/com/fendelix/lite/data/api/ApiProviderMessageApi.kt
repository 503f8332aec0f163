/*
 * Returns whatever ApiClient.instance.create yields for MiscApi, on every call.
 */
package com.fendelix.lite.data.api

import app.api.MiscApi
import network.ApiClient

private object ApiProviderMessageApi : () -> MiscApi {
  override fun invoke() = ApiClient.instance.create(MiscApi::class.java)
}
