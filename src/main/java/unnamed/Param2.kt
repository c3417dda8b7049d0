/*
 * Carries a single video identifier as a value object.
 */
package unnamed

data class Param2(val videoId: String)
