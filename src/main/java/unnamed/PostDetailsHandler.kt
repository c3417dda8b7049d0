/*
 * Dispatches on the integer fixed at construction to one of twenty branches, each of which casts
 * the single argument to the type it expects and writes the outcome into the shared
 * PostDetailsViewModel. Branches 1 and 3 seed the displayed list with the post and then request
 * comments. Branches 8, 11 and 19 handle comment pages by storing paging keys and merging
 * comments. Branches 10 and 13 through 18 patch the list after change events. The failure branches
 * clear paging keys or navigate back. All branches share viewModel.post, displayedItems and the
 * two page keys, so a later branch sees whatever an earlier one stored.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel

// общий обработчик подписок PostDetailsViewModel, type выбирает ветку
class PostDetailsHandler(
    @JvmField val viewModel: PostDetailsViewModel,
    @JvmField val type: Int
) : (Any) -> Unit {

    // всегда ветка 19
    constructor(viewModel: PostDetailsViewModel, marker: String?) : this(viewModel, 19)

    /**
     * Each branch casts p1 even when the value is unused, so subscribing an instance to a stream
     * of the wrong element type fails with ClassCastException. Any type value outside 0 to 18 and
     * not 19 lands in the final else branch.
     */
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // фото и имя юзера
                val user = p1 as User
                // If profilePhoto or images is null, the first element of the pair is null while
                // the name is still delivered.
                viewModel.loadingState.setValue(Pair(user.profilePhoto?.images?.small, user.name))
            }
            1 -> {
                val model = p1 as PostModel
                // Stored before the list is built, because branches 14 to 18 later compare against
                // or overwrite this field.
                viewModel.post = model

                val result = listOf(
                    DisplayablePostDetails(
                        model.id,
                        model,
                        tagsReleaseFormsIsVisible = viewModel.sessionStore.releaseForms
                    )
                )

                // The check uses == true, so a null comments object or a null flag counts as
                // enabled. For example, a post whose comments field is null shows two entries: the
                // post and the loading placeholder.
                viewModel.displayedItems.setValue(
                    if (model.comments?.commentsDisabled == true) {
                        // показываем только пост
                        result
                    } else {
                        // грузим комменты
                        result + DisplayablePostDetails(".displayable.comments.loading.id")
                    }
                )

                // Comments are requested in both cases, including when they are disabled.
                viewModel.loadComments(null)
            }
            2 -> {
                val error = p1 as Throwable
                AppLogger.instance.error("Failed to load post details: $error")
                val tipRepo = viewModel.tipRepo
                // If tipRepo has no activity, null resources are passed on.
                UiMessages.showMessage(
                    tipRepo.activity?.resources,
                    R.string.post_details_loading_failed,
                    tipRepo
                )
                // Navigates back after the message is queued, leaving the screen because no post
                // could be shown.
                tipRepo.goBack()
            }
            3 -> {
                val model = p1 as PostModel
                viewModel.post = model
                // Same as branch 1 except that no loading placeholder is appended, so the list
                // holds only the post entry until comments arrive.
                viewModel.displayedItems.setValue(
                    listOf(
                        DisplayablePostDetails(
                            model.id,
                            model,
                            tagsReleaseFormsIsVisible = viewModel.sessionStore.releaseForms
                        )
                    )
                )
                viewModel.loadComments(null)
            }
            4 -> {
                val comment = p1 as PostComment
                // The edited comment goes to the other open screens of the post.
                viewModel.shareSource.subjects.commentsChanged.onNext(TimelineCommentsChanged(viewModel.postId, comment, false, false))
                // The pending comment is cleared only after the update is published.
                viewModel.editingComment = null
            }
            5 -> {
                val comment = p1 as PostComment
                // The reply target is read but not cleared here. A non-null target turns the new
                // comment into a reply; otherwise it is broadcast with the first flag set.
                val replyParent = viewModel.replyTarget
                if (replyParent != null) {
                    viewModel.addReply(replyParent, comment, true)
                } else {
                    viewModel.shareSource.subjects.commentsChanged.onNext(TimelineCommentsChanged(viewModel.postId, comment, true, false))
                }
            }
            6 -> {
                val result = p1 as DeletePostResult
                // A null labels list skips the label notification, but the store event, loading
                // reset and refresh signal are still sent.
                val labelsList = result.labelsList
                if (labelsList != null) {
                    viewModel.deepLinkRouter.subject.onNext(PostForLabelChanged(viewModel.postId, labelsList))
                }
                viewModel.eventBus.subject.onNext(VideoStoreDataChanged(viewModel.postId))
                viewModel.setLoading(false)
                viewModel.refreshEvents.setValue(true)
            }
            7 -> {
                // The failure is neither logged nor shown, unlike branch 2; the screen only
                // navigates back.
                p1 as Throwable
                viewModel.tipRepo.goBack()
            }
            8 -> {
                val page = p1 as PostCommentsPage
                // Only the previous key is replaced; nextPageKey keeps its value. Branch 11
                // mirrors this for the next key, and branch 19 sets both.
                viewModel.previousPageKey = page.previousPageKey
                if (page.commentsDisabled) {
                    viewModel.showPostDetailsOnly()
                } else {
                    // Each page branch passes its own integer to mergeComments: 6 here, 2 in
                    // branch 11 and 4 in branch 19.
                    PostDetailsViewModel.mergeComments(viewModel, page.comments, 6)
                }
            }
            9 -> {
                p1 as Throwable
                // A failed previous-page load clears only that key and leaves nextPageKey
                // untouched.
                viewModel.previousPageKey = null
            }
            10 -> {
                val change = p1 as TimelineCommentsChanged
                val commentModel = change.comment
                val targetID = change.id

                // The order of the checks matters. An event with both flags set is treated as an
                // addition. A null comment makes every arm a no-op.
                when {
                    change.commentAdded -> commentModel?.let {
                        viewModel.addComment(it, targetID)
                    }
                    change.commentDeleted -> commentModel?.let {
                        viewModel.deleteComment(it.id, targetID)
                    }
                    else -> commentModel?.let {
                        viewModel.replaceComment(it, targetID)
                    }
                }
            }
            11 -> {
                val page = p1 as PostCommentsPage
                viewModel.nextPageKey = page.nextPageKey
                if (page.commentsDisabled) {
                    viewModel.showPostDetailsOnly()
                } else {
                    PostDetailsViewModel.mergeComments(viewModel, page.comments, 2)
                }
            }
            12 -> {
                p1 as Throwable
                viewModel.nextPageKey = null
            }
            13 -> {
                val sessionStore = viewModel.sessionStore
                val change = p1 as TimelineReactionsChanged
                val oldValue = change.oldReaction
                val targetId = change.id
                val newValue = change.reaction

                // Arms are tried in order: added, then deleted, then a change that needs both the
                // old and new reactions. An event with no flag and a missing reaction does
                // nothing. The logged-in user id is read fresh in each arm.
                when {
                    change.added -> newValue?.let {
                        viewModel.addReaction(sessionStore.getLoggedInUserUuid(), it, targetId)
                    }
                    change.deleted -> newValue?.let {
                        viewModel.removeReaction(
                            sessionStore.getLoggedInUserUuid(),
                            it,
                            targetId
                        )
                    }
                    oldValue != null && newValue != null -> {
                        viewModel.changeReaction(sessionStore.getLoggedInUserUuid(), newValue, oldValue, targetId)
                    }
                }
            }
            14 -> {
                val changedModel = p1 as PostModel
                val oldList = viewModel.copyDisplayedItems()
                if (oldList.isNotEmpty()) {
                    // Nothing is published when no entry carries the post id. The rebuild keeps
                    // every entry in its original position, unlike branches 15 to 18.
                    if (oldList.any { displayablePostDetails: DisplayablePostDetails -> displayablePostDetails.id == changedModel.id }) {
                        val newList = mutableListOf<DisplayablePostDetails>()
                        // A second copy of the displayed items is iterated, not the oldList
                        // checked above.
                        for (displayablePostDetails: DisplayablePostDetails in viewModel.copyDisplayedItems()) {
                            if (displayablePostDetails.id == changedModel.id) {
                                val oldModel = viewModel.post

                                // перегружаем комменты, если их включили или выключили
                                if (oldModel?.comments?.commentsDisabled != changedModel.comments?.commentsDisabled) {
                                    viewModel.loadComments(null)
                                }

                                viewModel.post = changedModel

                                // copy keeps every other field of the entry, including its id and
                                // comment data.
                                newList.add(displayablePostDetails.copy(timeline = changedModel))
                            } else {
                                newList.add(displayablePostDetails)
                            }
                        }
                        viewModel.displayedItems.setValue(newList)
                    }
                }
            }
            15 -> {
                val event = p1 as PostPinnedChanged
                val targetId = event.postId
                val newList = mutableListOf<DisplayablePostDetails>()
                // Branches 15 to 18 share one pattern: find the entry with the target id, rebuild
                // it with a changed timeline, put it first, then append every other entry in its
                // existing order. For example, [a, P, b] becomes [P', a, b]. With no match, the
                // list is republished unchanged.
                val result: DisplayablePostDetails? =
                    viewModel.copyDisplayedItems().firstOrNull { displayablePostDetails: DisplayablePostDetails ->
                        displayablePostDetails.id == targetId
                    }

                result?.let { displayable ->
                    val newDisplayable = DisplayablePostDetails(
                        displayable.id,
                        displayable.timeline?.copy(pinned = event.postPinned),
                        displayable.postComment,
                        displayable.hasPrevPageComments,
                        displayable.tagsReleaseFormsIsVisible
                    )
                    // If the entry had no timeline, viewModel.post becomes null.
                    viewModel.post = newDisplayable.timeline
                    newList.add(newDisplayable)
                }
                newList.addAll(viewModel.copyDisplayedItems().filter { it.id != targetId })
                viewModel.displayedItems.setValue(newList)
            }
            16 -> {
                val event = p1 as PostLabelAddedEvent
                val changedLabelId = event.postId
                val newLabel = event.postLabel
                val newList = mutableListOf<DisplayablePostDetails>()
                val result: DisplayablePostDetails? =
                    viewModel.copyDisplayedItems().firstOrNull { displayablePostDetails: DisplayablePostDetails ->
                        displayablePostDetails.id == changedLabelId
                    }

                result?.let { displayable ->
                    val newLabelsList = mutableListOf<PostCellLabelModel>()
                    displayable.timeline?.labels?.forEach {
                        newLabelsList.add(it)
                    }
                    // The label is appended at the end without checking whether the same labelId
                    // is already present.
                    newLabelsList.add(newLabel.let {
                        PostCellLabelModel(
                            it.labelId,
                            it.labelName,
                            it.postCount
                        )
                    })

                    val newDisplayable = DisplayablePostDetails(
                        displayable.id,
                        displayable.timeline?.copy(labels = newLabelsList),
                        displayable.postComment,
                        displayable.hasPrevPageComments,
                        displayable.tagsReleaseFormsIsVisible
                    )
                    viewModel.post = newDisplayable.timeline
                    newList.add(newDisplayable)
                }
                newList.addAll(viewModel.copyDisplayedItems().filter { it.id != changedLabelId })
                viewModel.displayedItems.setValue(newList)
            }
            17 -> {
                val event = p1 as LabelRemoveEvent
                val targetId = event.postId
                val newList = mutableListOf<DisplayablePostDetails>()
                val result: DisplayablePostDetails? =
                    viewModel.copyDisplayedItems().firstOrNull { displayablePostDetails: DisplayablePostDetails ->
                        displayablePostDetails.id == targetId
                    }

                result?.let { displayable ->
                    val newLabelsList: MutableList<PostCellLabelModel>? =
                        displayable.timeline?.labels?.filter { it.labelId != event.postLabel.labelId }
                            ?.toMutableList()
                    val newDisplayable = DisplayablePostDetails(
                        displayable.id,
                        displayable.timeline?.copy(labels = newLabelsList),
                        displayable.postComment,
                        displayable.hasPrevPageComments,
                        displayable.tagsReleaseFormsIsVisible
                    )
                    viewModel.post = newDisplayable.timeline
                    newList.add(newDisplayable)
                }
                newList.addAll(viewModel.copyDisplayedItems().filter { it.id != targetId })
                viewModel.displayedItems.setValue(newList)
            }
            18 -> {
                val changedModel = p1 as PostModel
                val newList = mutableListOf<DisplayablePostDetails>()
                val result: DisplayablePostDetails? =
                    viewModel.copyDisplayedItems().firstOrNull { displayablePostDetails: DisplayablePostDetails ->
                        displayablePostDetails.id == changedModel.id
                    }

                result?.let { displayable ->
                    val newDisplayable = DisplayablePostDetails(
                        displayable.id,
                        displayable.timeline?.copy(tagsReleaseForms = changedModel.tagsReleaseForms),
                        displayable.postComment,
                        displayable.hasPrevPageComments,
                        displayable.tagsReleaseFormsIsVisible
                    )
                    viewModel.post = newDisplayable.timeline
                    newList.add(newDisplayable)
                }
                newList.addAll(viewModel.copyDisplayedItems().filter { it.id != changedModel.id })
                viewModel.displayedItems.setValue(newList)
            }
            19 -> {
                val page = p1 as PostCommentsPage
                // Sets both keys from the page, since this is the handler the secondary
                // constructor always selects.
                viewModel.previousPageKey = page.previousPageKey
                viewModel.nextPageKey = page.nextPageKey
                if (page.commentsDisabled) {
                    viewModel.showPostDetailsOnly()
                } else {
                    PostDetailsViewModel.mergeComments(viewModel, page.comments, 4)
                }
            }
            else -> {
                // Clears both page keys when the load that set them fails.
                p1 as Throwable
                viewModel.previousPageKey = null
                viewModel.nextPageKey = null
            }
        }
    }
}
