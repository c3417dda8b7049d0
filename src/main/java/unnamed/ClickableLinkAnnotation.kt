package unnamed

/**
 * Two instances are equal only when both tag and style match; toString shows the tag alone.
 */
class ClickableLinkAnnotation(
    @JvmField val tag: String,
    @JvmField val style: LinkStyleSet?
) : LinkAnnotationBase() {
    override fun getStyle(): LinkStyleSet? = style

    /**
     * Compares this [ClickableLinkAnnotation] to another [ClickableLinkAnnotation], and returns true if they are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableLinkAnnotation) return false

        // Equality and hashCode both use tag and style, so equal instances hash alike.
        if (tag != other.tag) return false
        if (style != other.style) return false

        return true
    }

    /**
     * Returns the hash code of this [ClickableLinkAnnotation].
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return 31 * result
    }

    /**
     * Returns the string representation of this [ClickableLinkAnnotation].
     */
    override fun toString(): String {
        return "LinkAnnotation.Clickable(tag=$tag)"
    }
}
