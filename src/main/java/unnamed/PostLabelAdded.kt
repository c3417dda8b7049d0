/*
 * Carries a post id together with the label model added to it.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class PostLabelAdded(
    val postId: String,
    val postLabel: PostLabelModel
)
