/*
 * Pairs a post id with a label model; toString prints them as PostLabelRemoved.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class LabelRemoveEvent(val postId: String, val postLabel: PostLabelModel) {
    override fun toString(): String = "PostLabelRemoved(postId=$postId, postLabel=$postLabel)"
}
