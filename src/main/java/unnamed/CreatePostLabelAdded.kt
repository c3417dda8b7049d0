/*
 * Wraps one PostLabelModel in a data class with value equality.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class CreatePostLabelAdded(
    val label: PostLabelModel,
)
