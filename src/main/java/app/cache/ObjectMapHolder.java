/*
 * Keeps one thread-safe map from string keys to cache entries per holder.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.CacheEntry;

public class ObjectMapHolder {
    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
}
