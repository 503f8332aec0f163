/*
 * Declares an empty interface extending MidMarker, which makes it a BaseMarker and a RootMarker
 * too.
 */
package app.marker

interface FinalMarker : MidMarker
