/*
 * Serializable wrapper holding a throwable, shown as Failure(throwable).
 */
package unnamed

import java.io.Serializable

data class FailureResult2(
    val throwable: Throwable,
) : Serializable {
    override fun toString(): String = "Failure($throwable)"
}
