package com.fendelix.lite.data.api

import io.reactivex.rxjava3.disposables.Disposable

private class ApiProviderLoginWithPwdOnError(
  private val disposable: Disposable,
) : (Throwable?) -> Unit {
  /**
   * Disposes the captured Disposable on any error, null included; the throwable is not read.
   */
  override fun invoke(throwable: Throwable?) {
    disposable.dispose()
  }
}
