/*
 * Carries an object id, an optional comment and added/deleted flags (both default false); toString
 * labels the output Param.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComment

data class CommentParams(
    val objectId: String,
    val comment: PostComment?,
    val added: Boolean = false,
    val deleted: Boolean = false
) {
    override fun toString(): String =
        "Param(objectId=$objectId, comment=$comment, added=$added, deleted=$deleted)"
}
