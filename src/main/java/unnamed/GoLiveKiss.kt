/*
 * Chat list entry whose only data is a user name string.
 */
package unnamed

data class GoLiveKiss(val userName: String): ChatItem()
