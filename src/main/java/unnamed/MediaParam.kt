/*
 * Wraps one media result; toString names it Param rather than MediaParam.
 */
package unnamed

data class MediaParam(
    val mediaData: MediaItemResult,
) {
    override fun toString(): String = "Param(mediaData=$mediaData)"
}
