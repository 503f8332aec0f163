/*
 * Declares an empty interface between BaseMarker and FinalMarker in the marker chain.
 */
package app.marker

interface MidMarker : BaseMarker
