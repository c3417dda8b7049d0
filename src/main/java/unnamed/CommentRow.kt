package unnamed

/** A row of the timeline list (a post, or the loading row), identified by its id. */
abstract class CommentRow(id: Any?) : ListItem(id)
