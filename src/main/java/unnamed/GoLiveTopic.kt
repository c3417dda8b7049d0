/*
 * Chat item carrying a topic string plus host and status-change flags.
 */
package unnamed

data class GoLiveTopic(val chatTopic: String, val isForHost: Boolean, val isStatusChanged: Boolean) : ChatItem()
