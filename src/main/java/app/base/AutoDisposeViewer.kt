/*
 * UI contract providing a viewer and typed AutoDispose converters for subscriptions.
 */
package app.base

import autodispose2.AutoDisposeConverter

/**
 * UI界面通用的观察者
 */
interface AutoDisposeViewer {
    fun getViewer(): AutoDisposeViewer?
    fun <X : Any> bindAutoDispose(): AutoDisposeConverter<X>
}
