/*
 * Abstract base for a color space identified by a name, an id and a model, where subclasses supply
 * component ranges, packing, lightness and conversion to another space. The constructor rejects an
 * empty name or an id outside -1..63 before any subclass code runs. Equality and hashing both use
 * the same three fields, so equal instances hash alike.
 */
package unnamed

public abstract class ColorSpace2(public val name: String, public val spaceId: Int, public val model: MutualFundsMaturityMapper) {
    public open val isLinear: Boolean
        get() {
            return false
        }

    /**
     * Runs when any subclass is constructed: an id of 64 or -2 throws, while -1 and 63 are
     * accepted.
     */
    init {
        if (name.length == 0) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        if (spaceId < -1 || spaceId > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    public abstract fun getMinRange(component: Int): Float

    public abstract fun getMaxRange(component: Int): Float

    public abstract fun toPacked(r: Float, g: Float, b: Float): Long

    public abstract fun toLightness(r: Float, g: Float, b: Float): Float

    public abstract fun convertTo(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // Comparing runtime classes means instances of two different subclasses are never
            // equal, even with the same name, id and model.
            if (other != null && this.javaClass == other.javaClass) {
                val other = other as ColorSpace2
                if (this.spaceId == other.spaceId && this.name == other.name) {
                    return this.model == other.model
                }
            }

            return false
        }
    }

    public override fun hashCode(): Int {
        return (this.name.hashCode() * 31 + this.model.hashCode()) * 31 + spaceId
    }

    public final override fun toString(): String {
        return "${this.name} (id=${this.spaceId}, model=${this.model})"
    }
}
