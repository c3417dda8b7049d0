/*
 * Wraps one string value as a FilterInterface implementation with value equality.
 */
package unnamed

internal data class RemoveLengthFilter(val value: String) : FilterInterface
