/*
 * Saves any value as fastjson text under its key and reads it back as the requested type. A
 * missing key gives null, and so does text that fails to parse.
 */
package app.config

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.Utils

/** Server configuration kept as JSON in the "configuration" preferences. */
object ConfigStore {
    private val prefs by lazy { Utils.getApp().getSharedPreferences("configuration", Context.MODE_PRIVATE) }

    fun save(key: String, value: Any?) {
        // apply writes to disk in the background. A following load already sees the new value in
        // memory.
        prefs.edit().putString(key, JSON.toJSONString(value)).apply()
    }

    fun <T> load(key: String, type: TypeReference<T>): T? =
        prefs.getString(key, null)?.let { runCatching { JSON.parseObject(it, type) }.getOrNull() }
}
