/*
 * Wraps a single PostLabelModel, giving a label's removal its own type.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class CreatePostLabelRemoved(val label: PostLabelModel)
