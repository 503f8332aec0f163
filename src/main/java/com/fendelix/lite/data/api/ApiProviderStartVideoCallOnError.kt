package com.fendelix.lite.data.api

import io.reactivex.rxjava3.disposables.Disposable

private class ApiProviderStartVideoCallOnError(
  private val disposable: Disposable,
) : (Throwable?) -> Unit {
  /**
   * Disposes the captured Disposable on any error, null included; the error is not read.
   */
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }
}
