/*
 * A painter state for a successful load, equal by painter and result.
 */
package unnamed

class SuccessResult(override val painter: Painter2, val result: LoadResult) : PainterState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            painter == other.painter &&
            result == other.result
    }

    /**
     * Combines the two hashes as 31·painter + result, consistent with equals.
     */
    override fun hashCode() = 31 * painter.hashCode() + result.hashCode()

    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
