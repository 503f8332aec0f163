/*
 * Helpers around SharedPreferences: a writer that picks the editor method by value type, two
 * readers, and a factory for private named preference files. Writes use apply, so the disk write
 * is asynchronous but readers of the same instance see the value right away.
 */
package app.media

import android.content.Context
import android.content.SharedPreferences
import java.util.HashMap

object PreferenceUtils {

    /**
     * 保存值
     *
     * @receiver 需要操作的[SharedPreferences]
     * @param key 键
     * @param value 值
     */
    fun SharedPreferences.putValue(key: String, value: Any?) {
        // Each branch opens and applies its own editor. Any other type, including null, throws
        // UnsupportedOperationException.
        when (value) {
            is String -> edit().putString(key, value).apply()
            is Int -> edit().putInt(key, value).apply()
            is Boolean -> edit().putBoolean(key, value).apply()
            is Float -> edit().putFloat(key, value).apply()
            is Long -> edit().putLong(key, value).apply()
            is Set<*> -> {
                // Non-String elements are dropped, so setOf("a", 1) stores only "a".
                val strings = HashSet<String>()
                value.forEach { if (it is String) strings.add(it) }
                edit().putStringSet(key, strings).apply()
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

    }

    /**
     * Renamed on the JVM because the extension above compiles to a static method with the same
     * parameter list.
     */
    @JvmName("putValueTo")
    fun putValue(prefs: SharedPreferences, key: String, value: Any?) = prefs.putValue(key, value)

    /** Reads [key], or [default] when it is not stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(prefs: SharedPreferences, key: String, default: T): T = (prefs.all[key] ?: default) as T

    /** Reads [key] as T; a missing key gives false, 0 or null. */
    inline fun <reified T> get(prefs: SharedPreferences, key: String): T = when (T::class) {
        // Any type other than Boolean, Int and Long is read with getString, so a missing key gives
        // null.
        Boolean::class -> prefs.getBoolean(key, false)
        Int::class -> prefs.getInt(key, 0)
        Long::class -> prefs.getLong(key, 0L)
        else -> prefs.getString(key, null)
    } as T

    /**
     * 获取自定义的[SharedPreferences]
     *
     * @param context 上下文环境
     * @param name 名称
     */
    fun getPreferences(context: Context, name: String): SharedPreferences {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private val listeners = HashMap<Any, SharedPreferences.OnSharedPreferenceChangeListener>()

}
