/*
 * Each instance keeps one default Gson for converting between JSON text and objects.
 */
package json

import com.google.gson.Gson

/** JSON reading and writing through Gson. */
class GsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun toJson(any: Any?): String = gson.toJson(any)
}
