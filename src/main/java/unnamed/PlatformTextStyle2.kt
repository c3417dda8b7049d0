/*
 * Optional span and paragraph style pair; toString prints it under the PlatformTextStyle name.
 */
package unnamed

data class PlatformTextStyle2(
    val spanStyle: SpanStyleOptions?,
    val paragraphStyle: ParagraphStyleOptions?
) {
    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, " +
            "paragraphSyle=$paragraphStyle)"
    }
}
