/*
 * Carries the id of the comment to report, as a CommentEvent.
 */
package unnamed

internal data class OnReportComment(val commentId: String) : CommentEvent
