package app.base

import ufccd.ufcb7

/**
 * UI界面通用的观察者
 */
interface AutoDisposeViewer {
    /**
     * May return null, so callers must handle a missing viewer.
     */
    fun getViewer(): AutoDisposeViewer?
    fun <X> bindAutoDispose(): ufcb7<X>
}
