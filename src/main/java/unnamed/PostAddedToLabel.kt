/*
 * Pairs the ids of posts with the label they were added to.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class PostAddedToLabel(val postIds: List<String>, val newLabel: PostLabelModel)
