/*
 * Delegates all of its start-up work to AppBootstrap.initWithApplication with the given
 * application.
 */
package app.core

import android.app.Application
import app.bootstrap.AppBootstrap

/**
 * The app's own start-up state: install channel and the stored Adjust network.
 */
object CoreSetup {
    fun install(application: Application) {
        AppBootstrap.initWithApplication(application)
    }
}
