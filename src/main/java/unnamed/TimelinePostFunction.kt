/*
 * One function class with two behaviours chosen by constructor. The view-model constructor yields
 * a function that puts the given post into a TimelineViewState in place of the matching entry and
 * returns Unit. The post-only constructor yields a predicate that tests a PostModel for the same
 * id.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

class TimelinePostFunction private constructor(private val mode: Int, private val post: PostModel) :
    Function1<Any, Any?> {

    /**
     * The view model is not stored; it only selects mode 0.
     */
    constructor(viewModel: NewTimelineViewModel, post: PostModel) : this(
        0,
        post
    )

    constructor(post: PostModel) : this(
        1,
        post
    )

    override fun invoke(param1: Any): Any? = when(mode) {
        0 -> {
            param1 as TimelineViewState
            // Assigns a freshly built list instead of editing the old one, so a null timelineList
            // becomes an empty list.
            param1.timelineList = mutableListOf<TimelinePost>().apply {
                param1.timelineList?.forEach { timelineItem ->
                    if (timelineItem.id == post.id && timelineItem is DisplayableTimelinePost) {
                        // Only a DisplayableTimelinePost with the same id is rebuilt; it keeps its
                        // tagsReleaseFormsVisible flag and takes the new post model. Any other
                        // item, including one with the same id but another type, is kept as is.
                        add(
                            DisplayableTimelinePost(
                                id = post.id, tagsReleaseFormsVisible = timelineItem.tagsReleaseFormsVisible,
                                postModel = post

                            )
                        )
                    } else {
                        add(timelineItem)
                    }
                }
            }
            Unit
        }
        else -> {
            param1 as PostModel
            param1.id == post.id
        }
    }
}
