/*
 * Pairs a deletion success flag with an optional list of post labels.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

data class DeletePostResult(val success: Boolean, val labelsList: List<PostLabelModel>?)
