/*
 * Marker for snapshots that MessageDispatcher delivers straight to its listener.
 */
package download.flow;

public interface DirectSnapshot {
}
