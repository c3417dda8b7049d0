package unnamed

/** An event of the post comments sheet, sent from its views to PostCommentsViewModel. */
interface CommentEvent
