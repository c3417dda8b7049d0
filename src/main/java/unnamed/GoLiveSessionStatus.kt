package unnamed

/**
 * Chat line of plain text that the chat shows in bold: the session's status header and the
 * room's system notices (guests muted, cam jam finished...).
 */
data class GoLiveSessionStatus(val text: String) : ChatItem()
