/*
 * Suspend predicate that is true only for floats above zero; zero, negatives and NaN give false.
 */
package unnamed

class PositiveFloatLambda : suspend (Float) -> Boolean {
    override suspend fun invoke(p1: Float): Boolean {
        return p1 > 0f
    }
}
