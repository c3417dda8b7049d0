package unnamed

class ShapePainterResult(
    val roundRect: RoundRectValue,
) : PainterResult() {

    // A path is only built for a rounded rect that is not simple.
    val path: ComposerState? =
        if (!roundRect.isSimple()) {
            val path = PathFactory.create()
            path.addRoundRect(roundRect)
            path
        } else {
            null
        }

    /**
     * Bounds are the rect edges, whatever the corner radii.
     */
    override fun bounds(): Bounds = Bounds(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)

    /**
     * The path is left out of equality, as it follows from the rect.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ShapePainterResult && roundRect == other.roundRect)

    override fun hashCode(): Int = roundRect.hashCode()
}
