package unnamed

/**
 * Key to track a font resolve call; its loader key is always null.
 */
class FontKey(
    val font: FontEntry,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontKey) return false

        return font == other.font
    }

    /**
     * Only font takes part in equality, so hashing font alone keeps equals and hashCode
     * consistent.
     */
    override fun hashCode(): Int {
        // the null loader key adds nothing to the hash
        return font.hashCode() * 31
    }

    override fun toString(): String {
        return "Key(font=$font, loaderKey=null)"
    }
}
