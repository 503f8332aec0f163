/*
 * mapToLong returns the cached price for a user id. On a miss, including a null id, it returns 0
 * and starts a fetch. mapUserId returns the same number as text.
 */
package app.media

import com.fendelix.lite.data.api.ApiProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The per-minute call price of each anchor, from /anchors/price. The list is fetched with the main
 * info, before the first screen shows a price, and again whenever an anchor is missing from it.
 */
object UserIdMapper {
    private val prices = ConcurrentHashMap<String, Long>()
    @Volatile private var loading = false

    fun mapToLong(userId: String?): Long {
        val price = userId?.let { prices[it] }
        if (price == null) load()
        return price ?: 0L
    }

    fun mapUserId(userId: String?): String = mapToLong(userId).toString()

    fun load() {
        // The loading flag keeps at most one fetch in flight. Misses during a fetch return 0
        // without sending another request.
        if (loading) return
        loading = true
        ApiProvider.fetchUnitPrices { list ->
            list?.forEach { p -> p.userId?.let { prices[it] = p.price.toLong() } }
            loading = false
        }
    }
}
