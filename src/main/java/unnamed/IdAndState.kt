/*
 * Pairs an identifier with its load state; both fields are mutable.
 */
package unnamed

data class IdAndState(var id: String, var state: LoadState)
