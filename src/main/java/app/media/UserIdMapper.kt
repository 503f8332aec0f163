package app.media

import com.fendelix.lite.data.api.ApiProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The per-minute call price of each anchor, from /anchors/price. The list is fetched on the
 * first lookup and again whenever an anchor is missing from it; until it arrives the price reads 0.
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

    private fun load() {
        if (loading) return
        loading = true
        ApiProvider.fetchUnitPrices { list ->
            list?.forEach { p -> p.userId?.let { prices[it] = p.price.toLong() } }
            loading = false
        }
    }
}
