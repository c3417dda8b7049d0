/*
 * Wraps a single string key in a value type whose equality, hash and toString come from that
 * string.
 */
package unnamed

data class OpaqueKey(val key: String)
