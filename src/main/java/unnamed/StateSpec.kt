/*
 * Value object that turns a source into an AttachedAnchorImpl, passing isEnabled, strength and a
 * DimensionSupplier that returns the stored color. equals compares all three fields and hashCode
 * mixes the same fields, so equal specs hash alike.
 */
package unnamed

internal class StateSpec(
    private val isEnabled: Boolean,
    private val strength: io2,
    private val color: q61
) : Transformer2 {
    override fun transform(source: h66): AttachedAnchor {
        // A new supplier is made on each call, but equality depends only on the three fields.
        return AttachedAnchorImpl(source, isEnabled, strength, DimensionSupplier {
            color
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateSpec) return false

        if (isEnabled != other.isEnabled) return false
        if (strength != other.strength) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        result = 31 * result + strength.hashCode()
        // Slot of a colour supplier that is always null
        result = 31 * result
        result = 31 * result + color.hashCode()
        return result
    }
}
