/*
 * Payload-free marker event that BadgeCounter posts whenever a badge count changes.
 */
package app.event

class ChangeEvent
