/*
 * Holds the density, layout direction, canvas and size of a draw pass, writable only inside its
 * module, with equality and hashing over all four.
 */
package unnamed

class DrawParams {
    lateinit var density: Density
        internal set

    lateinit var layoutDirection: LayoutDirection
        internal set

    lateinit var canvas: Canvas
        internal set

    /**
     * Only size has a default. Calling equals, hashCode or toString before the three lateinit
     * fields are set throws UninitializedPropertyAccessException.
     */
    var size: Size = Size(0L)
        internal set

    override fun equals(other: Any?) =
        this === other ||
            other is DrawParams &&
            density == other.density &&
            layoutDirection == other.layoutDirection &&
            canvas == other.canvas &&
            size == other.size

    override fun hashCode(): Int {
        var result = density.hashCode()

        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()

        return result
    }

    override fun toString() = "DrawParams(density=$density, " +
        "layoutDirection=$layoutDirection, " +
        "canvas=$canvas, " +
        "size=${size.toString()})"
}
