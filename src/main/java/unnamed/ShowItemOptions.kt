/*
 * Implements FilterInterface with a single video id as its data.
 */
package unnamed

data class ShowItemOptions(val videoId: String) : FilterInterface
