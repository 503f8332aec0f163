/*
 * The helpers keep no state of their own except the keyboard height. That height lives in a
 * private preferences file reached through ResourceUtils' context, so ResourceUtils.prepare must
 * run before those two calls. Many methods are aliases of one core method, such as isAlive,
 * statusBarHeight, openUrl and getLongText. Every intent helper funnels through start, which
 * returns false instead of throwing when no app can handle the intent.
 */
package util

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import java.util.Locale

/**
 * Activity, window, keyboard and intent helpers shared by the screens.
 */
object ActivityUtils {
    private const val KEYBOARD_PREFS = "keyboard"
    private const val KEY_KEYBOARD_HEIGHT = "keyboard_height"

    @JvmStatic
    fun log(tag: String, msg: String?) {
        // A null message is logged as the text "null".
        Log.d(tag, msg ?: "null")
    }

    /**
     * A null, finishing or destroyed activity all count as not alive. isActivityDestroyed is the
     * plain negation, so it is also true for null.
     */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = isAlive(activity)

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = isAlive(activity)

    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean = !isAlive(activity)

    /**
     * Judged from the default locale, not from any view's layout direction.
     */
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    /**
     * False when the system animator duration scale is zero, for example when animations are
     * turned off.
     */
    @JvmStatic
    fun isAnimationEnabled(): Boolean = ValueAnimator.areAnimatorsEnabled()

    /**
     * Lays the window out behind the status bar, keeping the screen on, as a full-screen page.
     */
    @JvmStatic
    fun applyWindowStyle(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // This assignment replaces every system UI flag set before, not only these two.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun statusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun navigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    /** Makes a status-bar spacer as tall as the status bar. */
    @JvmStatic
    fun adjustHeadSpace(view: View) {
        // A view without layout params is left as it is. Reassigning the params makes the new
        // height apply on the next layout.
        view.layoutParams = view.layoutParams?.apply { height = statusBarHeight(view.context) }
    }

    /**
     * Looks the dimen up by name among the platform's own resources and returns 0 when the device
     * defines none.
     */
    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The number a counter view shows; 0 when it shows none.
     */
    @JvmStatic
    fun getLongText(textView: TextView): Long =
        textView.text?.toString()?.filter { it.isDigit() }?.toLongOrNull() ?: 0L

    /**
     * getLongText keeps digits only, so "1,234 coins" gives 1234 and "-5" gives 5. Text with no
     * digits, or a number too long for a Long, gives 0.
     */
    @JvmStatic
    fun getCoinCount(textView: TextView): Long = getLongText(textView)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // showSoftInput acts on the view that holds input focus, so the focus request has to come
        // first.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only the view's window token is used, so any view in the same window serves.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun saveKeyboardHeight(height: Int) {
        // apply writes to disk in the background, but getKeyboardHeight sees the new value at
        // once.
        ResourceUtils.context.getSharedPreferences(KEYBOARD_PREFS, Context.MODE_PRIVATE).edit()
            .putInt(KEY_KEYBOARD_HEIGHT, height).apply()
    }

    /**
     * The height saved by saveKeyboardHeight; scene names the input asking, 0 until one is saved.
     */
    @JvmStatic
    fun getKeyboardHeight(scene: String): Int {
        // One height is shared by every scene; scene only appears in the log.
        val height = ResourceUtils.context.getSharedPreferences(KEYBOARD_PREFS, Context.MODE_PRIVATE)
            .getInt(KEY_KEYBOARD_HEIGHT, 0)
        log("ActivityUtils", "keyboard height for $scene: $height")
        return height
    }

    /**
     * Starts the intent; false when no app can handle it.
     */
    private fun start(context: Context, intent: Intent): Boolean {
        // Starting from a context that is not an Activity needs a new task, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; any other exception still propagates to the
            // caller.
            false
        }
    }

    @JvmStatic
    fun openUri(context: Context, uri: Uri): Boolean = start(context, Intent(Intent.ACTION_VIEW, uri))

    @JvmStatic
    fun openUrl(context: Context, url: String): Boolean = openUri(context, Uri.parse(url))

    @JvmStatic
    fun openExternal(context: Context, url: String): Boolean = openUrl(context, url)

    /**
     * The browsable category limits the match to activities that declare they accept browsable
     * links.
     */
    @JvmStatic
    fun openInBrowser(context: Context, url: String): Boolean =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))

    @JvmStatic
    fun openUriWithPackage(context: Context, uri: String, packageName: String): Boolean =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName))

    @JvmStatic
    fun openInPackage(context: Context, link: String, packageName: String): Boolean =
        openUriWithPackage(context, link, packageName)

    /**
     * A null or empty uri returns false without trying to start anything.
     */
    @JvmStatic
    fun openThirdPart(context: Context, uri: String?): Boolean =
        !TextUtils.isEmpty(uri) && openUrl(context, uri!!)

    /**
     * A call to action is a link the app or another app opens; an empty one does nothing.
     */
    @JvmStatic
    fun handleCallToAction(context: Context, callToAction: String?) {
        // The result of openUrl is ignored, so a link that no app handles fails silently.
        if (!TextUtils.isEmpty(callToAction)) openUrl(context, callToAction!!)
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // Falls back to the app details screen when the notification settings page can't be
        // opened.
        if (!start(context, intent)) {
            start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }
    }

    /**
     * Shares text through the system chooser, to packageName only when one is given.
     */
    @JvmStatic
    fun share(context: Context, title: String?, content: String?, packageName: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, content)
        // The package is set on the inner intent, so only that app's targets can match.
        if (packageName != null) intent.setPackage(packageName)
        start(context, Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, and == true turns that into false.
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * The file path of a picked content or file uri; null when it has none.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        uri ?: return null
        if ("file" == uri.scheme) return uri.path
        // Other schemes are looked up in the DATA column. A null cursor, a missing column (index
        // -1) or no rows all give null.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && it.moveToFirst()) return it.getString(index)
        }
        return null
    }

    /**
     * Shows the string resource of that name, formatted with args.
     */
    @JvmStatic
    fun showToast(context: Context, name: String, vararg args: Any?) {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        // An unknown name is shown as the text itself, and args are then ignored.
        val text = if (id != 0) context.getString(id, *args) else name
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showUploadError(context: Context) {
        showToast(context, "media_upload_err")
    }

    /**
     * Language tag in the form the servers use: language_COUNTRY, e.g. zh-cn -> zh_CN.
     */
    @JvmStatic
    fun normalizeLocale(locale: String): String {
        // zh-cn gives zh_CN, en gives en and en_ gives en. zh-hant-tw gives zh_HANT, because parts
        // after the second are dropped.
        val parts = locale.replace('-', '_').split('_')
        return if (parts.size > 1 && parts[1].isNotEmpty()) {
            parts[0].lowercase(Locale.ROOT) + "_" + parts[1].uppercase(Locale.ROOT)
        } else {
            parts[0].lowercase(Locale.ROOT)
        }
    }

    @JvmStatic
    fun refreshActivity(activity: Activity) {
        // recreate rebuilds the activity, running its normal teardown and creation callbacks.
        activity.recreate()
    }
}
