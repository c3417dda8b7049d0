/*
 * Models an emoji by its unicode text, shortcodes, x and y values and a list of variant emojis.
 * Constructing an emoji sets it as the parent of each of its variants. Its lazy text is then built
 * from that parent link.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

class GoogleEmoji(
    val unicode: String,
    val shortcodes: List<String>,
    val x: Int,
    val y: Int,
    val variants: List<GoogleEmoji> = emptyList()
) {
    /**
     * Set by the owning emoji's init block and null for top-level emojis. It is left out of
     * equals, hashCode and toString, which compare variants only downward.
     */
    var parent: GoogleEmoji? = null

    init {
        variants.forEach { it.parent = this }
    }

    /**
     * With NONE there is no locking, so the value should be read from one thread. A variant yields
     * its parent's text plus its own first shortcode: a parent "A" with variant shortcodes ["b"]
     * gives "Ab". first() throws if a variant has no shortcodes.
     */
    val lazyText: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        if (parent == null) unicode else parent!!.lazyText.value + shortcodes.first()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as GoogleEmoji
        return unicode == other.unicode && shortcodes == other.shortcodes && x == other.x && y == other.y &&
            variants == other.variants
    }

    override fun hashCode(): Int {
        var result = unicode.hashCode()
        result = 31 * result + shortcodes.hashCode()
        result = 31 * result + x
        result = 31 * result + y
        result = 31 * result + variants.hashCode()
        return result
    }

    override fun toString(): String =
        "GoogleEmoji(unicode='$unicode', shortcodes=$shortcodes, x=$x, y=$y, variants=$variants)"
}
