/*
 * Groups a session id, a timestamp and arbitrary extra keys for one event.
 */
package unnamed

internal data class EventMetadata(val sessionId: String, val timestamp: Long, val additionalCustomKeys: Map<String, Any?>)
