package app.model;

/** A value kept in ObjectMapHolder's cache. */
public class CacheEntry {
}
