/*
 * A chat list item that carries only an error message string.
 */
package unnamed

data class GoLiveError(val errorMessage: String) : ChatItem()
