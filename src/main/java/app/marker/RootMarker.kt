/*
 * Declares an empty interface that BaseMarker extends directly and MidMarker and FinalMarker
 * extend through it.
 */
package app.marker

interface RootMarker
