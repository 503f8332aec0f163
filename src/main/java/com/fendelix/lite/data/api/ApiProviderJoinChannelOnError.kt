package com.fendelix.lite.data.api

import q4.ufcad

private class ApiProviderJoinChannelOnError(
  private val disposable: ufcad,
) : (Throwable?) -> Unit {
  /**
   * Disposes the captured ufcad on any error, null included; the error is not read.
   */
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }
}
