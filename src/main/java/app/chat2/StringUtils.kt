/*
 * String helpers: empty checks, MD5-based signing and file keys, lenient number parsing, JSON
 * through fastjson, and comma lists.
 */
package app.chat2

import com.alibaba.fastjson.JSON
import java.security.MessageDigest

object StringUtils {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isEmpty()

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b

    @JvmStatic
    fun md5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The signature sent with the params that were joined into str.
     */
    @JvmStatic
    fun sign(str: String): String = md5(str)

    /**
     * A file name that stands for str (an url or a path).
     */
    @JvmStatic
    fun toFileKey(str: String): String = md5(str)

    @JvmStatic
    fun toFloat(str: String?): Float = str?.trim()?.toFloatOrNull() ?: 0f

    @JvmStatic
    fun toJson(obj: Any?): String = JSON.toJSONString(obj)

    /**
     * Comma separated items, each trimmed, empty ones left out.
     */
    @JvmStatic
    fun splitToList(str: String?): List<String> =
        str?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    @JvmStatic
    fun joinKeys(map: Map<String, *>?): String = map?.keys?.joinToString(",") ?: ""

    /**
     * customTitle with its %s replaced by title; without %s the custom title stands alone.
     */
    @JvmStatic
    fun formatTitle(title: String?, customTitle: String): String =
        if (customTitle.contains("%s")) customTitle.replace("%s", title ?: "") else customTitle
}
