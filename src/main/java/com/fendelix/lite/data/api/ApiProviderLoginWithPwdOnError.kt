package com.fendelix.lite.data.api

import q4.ufcad

private class ApiProviderLoginWithPwdOnError(
  private val disposable: ufcad,
) : (Throwable?) -> Unit {
  /**
   * Disposes the captured ufcad on any error, null included; the throwable is not read.
   */
  override fun invoke(throwable: Throwable?) {
    disposable.dispose()
  }
}
