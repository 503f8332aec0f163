/*
 * Returns whatever ApiClient.instance.create yields for VideoCallApi, on every call.
 */
package com.fendelix.lite.data.api

import app.api.VideoCallApi
import network.ApiClient

private object ApiProviderVideoCallApi : () -> VideoCallApi {
  override fun invoke() = ApiClient.instance.create(VideoCallApi::class.java)
}
