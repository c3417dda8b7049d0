/*
 * Pairs an anchor id with an optional ItemKeyHolder; equals compares both. The hash and toString
 * also use a fixed index of 0, which equals does not compare.
 */
package unnamed

class HorizontalAnchor(
    val anchorId: Any,
    val reference: ItemKeyHolder?
) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is HorizontalAnchor) return false

        return anchorId == other.anchorId && reference == other.reference
    }

    override fun hashCode(): Int {

        var result = anchorId.hashCode()
        result = 31 * result + 0
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HorizontalAnchor(id=$anchorId, index=0, reference=$reference)"
    }
}
