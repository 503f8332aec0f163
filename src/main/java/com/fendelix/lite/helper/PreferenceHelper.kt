/*
 * Lazily opens the shared "configuration" preferences file, exposed to Java as defaultPrefsOf.
 */
package com.fendelix.lite.helper

import android.content.SharedPreferences
import app.bootstrap.AppBootstrap
import app.media.PreferenceUtils

val defaultPrefs: SharedPreferences by lazy {
    PreferenceUtils.getPreferences(
            AppBootstrap.appContext,
            "configuration",
    )
}

@JvmName("defaultPrefsOf")
fun getDefaultPrefs(): SharedPreferences = defaultPrefs
