/*
 * Holds a hashtag's start and end offsets together with its query text.
 */
package unnamed

data class HashtagInfo(
    val hashtagStart: Int,
    val hashtagEnd: Int,
    val query: String
)
