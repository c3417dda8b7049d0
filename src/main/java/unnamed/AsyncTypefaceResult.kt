/*
 * Wraps one untyped, nullable result value in an immutable data holder with value equality.
 */
package unnamed

data class AsyncTypefaceResult(
    val result: Any?
)
