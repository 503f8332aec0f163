/*
 * Declares an empty interface extending RootMarker, so every BaseMarker is also a RootMarker.
 */
package app.marker

interface BaseMarker : RootMarker
