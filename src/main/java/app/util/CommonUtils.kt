/*
 * Static helpers, also callable from Java, built on Android system services and RxJava. They read
 * the process name and install channel, read and write clipboard text, parse account transfer
 * links, cap badge counts and chunk lists. They also subscribe observables so work runs on the io
 * scheduler and results arrive on the main thread.
 */
package app.util

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object CommonUtils {
    /**
     * Name of the process this code runs in, e.g. "com.fendelix.lite" for the main one.
     */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        // runningAppProcesses can be null; in that case, or when no entry has this pid, the result
        // is null.
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * The install channel: the manifest's CHANNEL meta-data, else the installing store's package.
     */
    @JvmStatic
    fun getChannel(context: Context): String {
        val meta = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // The meta-data value may be of any type and is turned into a string. With neither a
        // CHANNEL value nor an installer package, the result is the empty string.
        return meta?.get("CHANNEL")?.toString()
            ?: context.packageManager.getInstallerPackageName(context.packageName) ?: ""
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun getClipboardText(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = cm.primaryClip ?: return null
        // Only the first item is read; coerceToText gives text even for an item that holds a uri
        // or an intent.
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }

    /**
     * Reads an account transfer link, aliolite://transfer?account=..&password=..&appId=..,
     * as (account, password, appId); null for any other text or a link missing one of them.
     */
    @JvmStatic
    fun parseTransferUrl(text: String?): Triple<String, String, String>? {
        // Whitespace is trimmed before parsing, so a pasted link with a trailing newline still
        // matches; null text returns null.
        val uri = text?.trim()?.let { Uri.parse(it) } ?: return null
        if (uri.scheme != "aliolite" || uri.host != "transfer") return null
        val account = uri.getQueryParameter("account")
        val password = uri.getQueryParameter("password")
        val appId = uri.getQueryParameter("appId")
        // An empty parameter counts as missing: account= with no value gives null, just as a link
        // with no account at all does.
        if (account.isNullOrEmpty() || password.isNullOrEmpty() || appId.isNullOrEmpty()) return null
        return Triple(account, password, appId)
    }

    /**
     * The count, or 99+ style text once it needs more than maxDigits digits.
     */
    @JvmStatic
    fun limitNumber(count: Int, maxDigits: Int): String {
        // maxDigits 2 builds "99", so 120 gives 99+ and 99 stays 99. maxDigits must be 1 to 9: 0
        // gives an empty string and 10 gives a number too large for Int, and toInt rejects both.
        val max = "9".repeat(maxDigits).toInt()
        return if (count > max) "$max+" else count.toString()
    }

    @JvmStatic
    fun <T> partition(list: List<T>, size: Int): List<List<T>> = list.chunked(size)

    /**
     * Java entry point to the subscribe3 extension below, with the same io and main-thread
     * scheduling and the same logged errors.
     */
    @JvmStatic
    fun <T : Any> subscribe3(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.subscribe3(onNext)

    /**
     * Runs on io, delivers on the main thread; errors end the stream and go to onError.
     */
    @JvmStatic
    fun <T : Any> subscribeWithAction(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit
    ): Disposable = observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}

/**
 * Subscribes on io and delivers results on the main thread; an error is logged and ends the stream.
 */
fun <T : Any> Observable<T>.subscribe3(onNext: (T) -> Unit): Disposable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { android.util.Log.w("subscribe3", it) })

/**
 * Top-level twin of CommonUtils.subscribe3. The JvmName is needed because the extension above
 * compiles to a static method with the same JVM signature.
 */
@JvmName("subscribe3Of")
fun <T : Any> subscribe3(observable: Observable<T>, onNext: (T) -> Unit): Disposable = observable.subscribe3(onNext)
