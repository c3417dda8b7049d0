/*
 * A data-class image state that pairs an optional painter with an ErrorResult; toString prints
 * both.
 */
package unnamed

public data class ErrorState(
    public override val painter: ImagePainter?,
    @JvmField public val result: ErrorResult,
) : ImageState() {

    override fun toString(): String {
        return "Error(painter=" + painter + ", result=" + result + ")"
    }
}
