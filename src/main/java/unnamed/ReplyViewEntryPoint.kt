package unnamed

/** The Hilt entry point of the replied-to message preview (ParentMessageToReplyView); it takes nothing in. */
interface ReplyViewEntryPoint
