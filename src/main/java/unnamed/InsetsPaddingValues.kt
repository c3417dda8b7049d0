/*
 * Presents an inset source as edge padding: each edge reads the inset for its side from insets
 * using the stored density and converts it with toDp on every access, so no value is cached. The
 * left and right edges also take a layout direction. Equality and hashing combine insets and
 * density.
 */
package unnamed

class InsetsPaddingValues(val insets: InsetsProvider, density: LayoutDensity) : EdgePadding {
    val density: DensityScope = density

    override val bottom: Float
        get() = density.toDp(insets.bottomInset(density))

    override fun left(direction: Direction): Float {
        return density.toDp(insets.leftInset(density, direction))
    }

    override fun right(direction: Direction): Float {
        return density.toDp(insets.rightInset(density, direction))
    }

    override val top: Float
        get() = density.toDp(insets.topInset(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsPaddingValues) {
            return false
        }
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }
}
