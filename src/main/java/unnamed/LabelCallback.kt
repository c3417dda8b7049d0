package unnamed

import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel

/**
 * A state step about one label, chosen by kind: 2 marks the label picked on the labels screen, 3
 * unmarks it (in the full list and in the search results); 4 and 5 do the same for the post the
 * screen is open for, once the backend put it into or took it out of the label, and count it in
 * the label's posts unless the post is only scheduled.
 * Kind 0 (TimelineLabelAction) is the label timeline after the label was cleared of its posts: the
 * list shows the empty row and the label's count.
 */
class LabelCallback(
    private val label: PostLabelModel,
    private val kind: Int,
    private val scheduled: Boolean = false
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            2, 3 -> {
                val labelsState = state as LabelsState
                val selected = kind == 2
                labelsState.labels = labelsState.labels.map {
                    if (it.id == label.labelId) it.copy(isLabelSelected = selected) else it
                }
                labelsState.searchResults = labelsState.searchResults.map {
                    if (it.id == label.labelId) it.copy(isLabelSelected = selected) else it
                }
            }
            4, 5 -> {
                val labelsState = state as LabelsState
                val added = kind == 4
                val change = if (scheduled) 0 else if (added) 1 else -1
                val update = { item: PostLabelItem ->
                    if (item.id == label.labelId) {
                        item.copy(isLabelSelected = added, numberOfPosts = maxOf(0, item.numberOfPosts + change))
                    } else {
                        item
                    }
                }
                labelsState.labels = labelsState.labels.map(update)
                labelsState.searchResults = labelsState.searchResults.map(update)
            }
            0 -> {
                val timelineState = state as TimelineViewState
                timelineState.timelineList = listOf(DisplayableTimelineEmptyFeed(false))
                timelineState.postLabelCount = label.postCount
            }
            else -> throw IllegalStateException("LabelCallback kind $kind")
        }
    }
}
