/*
 * One suspending operation from RequestParams to a non-null result.
 */
package unnamed

interface SuspendableAction {
    suspend fun execute(params: RequestParams): Any
}
