/*
 * Event value carrying one post label model, named newLabel.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class PostFromLabelRemoved(val newLabel: PostLabelModel)
