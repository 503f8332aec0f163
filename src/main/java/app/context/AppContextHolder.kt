/*
 * Passes the application to the utility library, to AppBootstrap and to ResourceUtils, in that
 * order. Call it before any code reads Utils.getApp or ResourceUtils.context.
 */
package app.context

import android.app.Application
import app.bootstrap.AppBootstrap
import com.blankj.utilcode.util.Utils
import util.ResourceUtils

/**
 * Hands the application to the holders the code reads its context from, before anything else starts.
 */
object AppContextHolder {
    fun setApplication(application: Application) {
        Utils.init(application)
        AppBootstrap.updateContext(application)
        ResourceUtils.prepare(application)
    }
}
