/*
 * Reports a comment change under an id, with a nullable comment and flags for addition or
 * deletion.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComment

data class TimelineCommentsChanged(
    val id: String,
    val comment: PostComment?,
    val commentAdded: Boolean,
    val commentDeleted: Boolean
)
