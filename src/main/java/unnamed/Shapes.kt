/*
 * Holds a scale of eight ColorShape values. Five are public, may be overridden by callers and each
 * default to a PercentRange spec; three are internal and always read from PercentRange. Equality,
 * hashing and toString are hand-written over all eight.
 */
package unnamed

class Shapes(
    val extraSmall: ColorShape = PercentRange.firstSpec,
    val small: ColorShape = PercentRange.secondSpec,
    val medium: ColorShape = PercentRange.thirdSpec,
    val large: ColorShape = PercentRange.fourthSpec,
    val extraLarge: ColorShape = PercentRange.sixthSpec
) {
    /**
     * These three cannot be passed in; they are read from PercentRange when the instance is
     * constructed.
     */
    internal val largeIncreased: ColorShape = PercentRange.fifthSpec
    internal val extralargeIncreased: ColorShape = PercentRange.seventhSpec
    internal val extraExtraLarge: ColorShape = PercentRange.eighthSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false

        return true
    }

    /**
     * Covers the same eight fields as equals, so equal instances hash alike; a new field has to be
     * added to both.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    override fun toString() =
        "Shapes(" +
                "extraSmall=$extraSmall, " +
                "small=$small, " +
                "medium=$medium, " +
                "large=$large, " +
                "largeIncreased=$largeIncreased, " +
                "extraLarge=$extraLarge, " +
                "extralargeIncreased=$extralargeIncreased, " +
                "extraExtraLarge=$extraExtraLarge)"
}
