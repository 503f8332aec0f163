/*
 * Tracks the system locale and an optional user locale stored in default preferences, and applies
 * whichever wins to a context's resources or to a new configuration context. The user locale is
 * read once when the object initializes. After register has been called, a receiver for
 * locale-change broadcasts refreshes the system locale.
 */
package com.fendelix.lite.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.LocaleList
import app.bootstrap.AppBootstrap
import com.fendelix.lite.helper.defaultPrefs
import java.util.ArrayList
import java.util.Locale

object LocaleSetter {
    private var listeners: List<LocaleListener> = ArrayList()
    private var currentLocale: Locale = readSystemLocale()
    private val localeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_LOCALE_CHANGED == intent.action) {
                currentLocale = readSystemLocale()
                for (listener in listeners) {
                    // Listeners receive the new system locale, not getEffectiveLocale, so a stored
                    // user locale is not reflected here.
                    listener.onLocaleChanged(currentLocale)
                }
            }

        }

    }
    /**
     * Read only here, at object initialization.
     */
    private var userLocale: Locale? = loadUserLocale()

    private fun createContextWithLocale(context: Context, locale: Locale): Context {
        var configuration = context.resources.configuration
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            configuration.setLocales(LocaleList(locale))
        }
        var localized = context.createConfigurationContext(configuration)
        return localized
    }

    /**
     * On N and later, the first entry of the default locale list is taken.
     */
    private fun readSystemLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleList.getDefault().get(0) else Locale.getDefault()

    private fun loadUserLocale(): Locale? {
        var langName: String? = null
        try {
            // The empty default means no user choice and yields null; the stored string is used as
            // a language code, and any exception is logged and yields null.
            langName = defaultPrefs.getString("user_locale", "") as String
            if (!langName.isNullOrEmpty()) {
                return Locale(langName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun applyLocale(context: Context, locale: Locale): Context {
        // On N and later, a new configuration context is created; earlier versions update the
        // given context's resources in place and return that same context.
        var localeContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createContextWithLocale(context, locale)
        } else {
            overrideLocale(context, locale)
        }
        AppBootstrap.updateContext(localeContext)
        return localeContext
    }

    fun register(context: Context) {
        context.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        // Applies the effective locale to this context's resources right away.
        overrideLocale(context, getEffectiveLocale())
    }

    fun overrideLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return context
    }

    fun getEffectiveLocale(): Locale {
        // A stored user locale takes priority over the system one.
        return userLocale ?: currentLocale
    }

    interface LocaleListener {
        fun onLocaleChanged(newLocale: Locale)
    }
}
