/*
 * Pairs a placeholder value with an empty configurable segment match flag.
 */
package app.path

data class CompareResult(
    val placeholderValue: String,
    val isEmptyConfigurablePathSegmentMatch: Boolean
)
