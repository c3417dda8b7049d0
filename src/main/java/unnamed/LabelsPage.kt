package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

/**
 * One page of post labels and the page to load next (ResponseMapper6 kind 18).
 */
data class LabelsPage(
    val labelsList: List<PostLabelModel>,
    val nextPage: Int
)
