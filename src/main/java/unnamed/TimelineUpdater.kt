/*
 * Routes timeline events into TimelineViewModel state. An instance is bound to a fixed classId,
 * and each call casts its argument to the payload type that id expects. The branch then either
 * forwards the payload to a view-model method or rebuilds the feed. Rebuilding branches read the
 * current list from getFeedItems(), produce a new list by replacing, removing or inserting
 * DisplayablePost entries matched by id or by item kind, and publish it through feedItemsLiveData;
 * some then call fetchFeedPage(). Branches 13 and 18 share highlights paging: 13 replaces the
 * highlights row, 18 appends to it, and both advance the shared currentPage.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.storieslib.model.HighlightsList
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

    /**
     * Implementing (T) -> Out lets an instance be passed wherever a one-argument function is
     * expected. T is checked only by the cast in the chosen branch, so a payload of the wrong type
     * for classId throws ClassCastException inside invoke. Every branch returns Unit through an
     * unchecked cast to Out, so Out has to be Unit or a supertype of it for a caller to use the
     * result.
     */
    class TimelineUpdater<T, Out>(val viewModel: TimelineViewModel, val classId: Int) :
        (T) -> Out {
        /**
         * Branches that rebuild the feed read viewModel.getFeedItems() at call time and assign
         * feedItemsLiveData.value. LiveData's value setter has to run on the main thread, so
         * invoke must be called there.
         */
        override fun invoke(value: T): Out {
            // classId is fixed at construction, so an instance always takes the same branch. Ids 0
            // to 27 have their own branches, and every other value, negative ones included, falls
            // to the else branch.
            when (classId) {
                0 -> {
                    val counter = value as CreatePostEvent
                    // Each call wraps the event in a new ResultWrapper and assigns it to
                    // loadingCounter; no other state is touched.
                    viewModel.loadingCounter.value = ResultWrapper(counter)
                    return Unit as Out
                }
                1 -> {
                    val wrapper = value as ResultWrapper<*>
                    val current = viewModel.errorCounter
                    // The posted event is fixed at CreateStoryEvent(false, true). The cast only
                    // requires the payload to be a ResultWrapper, and the wrapper's contents don't
                    // change what errorCounter receives.
                    val creatorValue = CreateStoryEvent(false, true)
                    current.value = ResultWrapper(creatorValue)
                    return Unit as Out
                }
                2 -> {
                    val counter = value as CreateStoryEvent
                    // Passes the received CreateStoryEvent through to errorCounter, the same
                    // LiveData that branch 1 writes with a fixed event.
                    viewModel.errorCounter.value = ResultWrapper(counter)
                    return Unit as Out
                }
                3 -> {
                    val post = value as PostModel
                    val items = mutableListOf<DisplayablePost>()
                    val feed = viewModel.getFeedItems()

                    // Walks the whole feed in order, so positions are kept. Every item whose id
                    // equals the post's id is replaced, and if none matches, an equal list is
                    // republished.
                    for (item in feed) {
                        if (item.id == post.id) {
                            val updatedPostId = post.id

                            // If the matched item has no timeline, the safe call leaves
                            // updatedCard null and the replacement carries no timeline.
                            val updatedCard = item.timeline?.copy(
                                tagsReleaseForms = post.tagsReleaseForms
                            )

                            val updatedTagsReleaseFormsVisible = item.tagsReleaseFormsVisible
                            val viewState = viewModel.viewState.value
                            // Grid mode comes from the current view state and is false while
                            // viewState has no value.
                            val isPhotosOrVideos = viewState?.isPhotosOrVideos ?: false

                            // The replacement is built from four fields only. Other
                            // DisplayablePost fields, such as offlinePost or displayablePromo,
                            // take the constructor defaults instead of the old item's values.
                            items.add(
                                DisplayablePost(
                                    id = updatedPostId,
                                    timeline = updatedCard,
                                    tagsReleaseFormsVisible = updatedTagsReleaseFormsVisible,
                                    isGridViewMode = isPhotosOrVideos
                                )
                            )
                        } else {
                            items.add(item)
                        }
                    }

                    viewModel.feedItemsLiveData.value = items
                    return Unit as Out
                }
                4 -> {
                    val offlinePosts = value as List<OfflinePostModel>
                    val updatedPosts = mutableListOf<DisplayablePost>()
                    val originalPosts = viewModel.getFeedItems()

                    // First drops every entry that has an offlinePost, so the offline entries in
                    // the result are exactly the incoming list and none survive from an earlier
                    // call.
                    for (post in originalPosts) {
                        if (post.offlinePost == null) {
                            updatedPosts.add(post)
                        }
                    }

                    for (offlinePost in offlinePosts) {
                        val postId = offlinePost.id.toString()
                        // tagsReleaseFormsVisible is read from sessionPrefs once for each offline
                        // post.
                        val canViewPosts = viewModel.sessionPrefs.getReleaseForms()

                        val displayablePost = DisplayablePost(
                            id = postId,
                            offlinePost = offlinePost,
                            tagsReleaseFormsVisible = canViewPosts
                        )

                        // Each offline post is inserted at index 1, after the first kept item, so
                        // later posts push earlier ones down and the batch ends up reversed. For
                        // example, feed [A, B] with offline posts [X, Y] becomes [A, X, B] and
                        // then [A, Y, X, B]. add(1, …) needs at least one item already in the
                        // list; if nothing was kept and offline posts arrive, it throws
                        // IndexOutOfBoundsException.
                        updatedPosts.add(1, displayablePost)
                    }

                    viewModel.feedItemsLiveData.value = updatedPosts
                    return Unit as Out
                }
                5 -> {
                    val offlineEditPost = value as UploadProgressEvent
                    val updatedPosts = mutableListOf<DisplayablePost>()
                    val originalPosts = viewModel.getFeedItems()

                    for (post in originalPosts) {
                        // Feed ids are compared as strings, matching how branch 4 builds ids from
                        // offlinePost.id.toString().
                        if (post.id == offlineEditPost.id.toString()) {
                            val postId = post.id
                            val existingOfflinePost = post.offlinePost

                            // Only uploadProgress changes. If the matched item has no offlinePost,
                            // the copy is skipped and the rebuilt item has a null offlinePost.
                            val updatedOfflinePost = existingOfflinePost?.copy(
                                uploadProgress = offlineEditPost.progress
                            )

                            val canViewPosts = viewModel.sessionPrefs.getReleaseForms()

                            // The rebuilt item keeps only id, offlinePost and
                            // tagsReleaseFormsVisible; the visibility flag is re-read from
                            // sessionPrefs instead of taken from the old item.
                            val updatedPost = DisplayablePost(
                                id = postId,
                                offlinePost = updatedOfflinePost,
                                tagsReleaseFormsVisible = canViewPosts
                            )

                            updatedPosts.add(updatedPost)
                        } else {
                            updatedPosts.add(post)
                        }
                    }

                    viewModel.feedItemsLiveData.value = updatedPosts
                    return Unit as Out
                }
                6 -> {
                    val event = value as TimelineCommentsChanged
                    val postId = event.id
                    // commentAdded wins when both flags are set; with neither set, nothing
                    // happens.
                    if (event.commentAdded) {
                        viewModel.addComment(postId)
                    } else if (event.commentDeleted) {
                        viewModel.deleteComment(postId)
                    }
                    return Unit as Out
                }
                7 -> {
                    val shouldRefresh = value as Boolean
                    // Reloads on every call, whatever the Boolean holds; branches 19, 20 and 22
                    // reload only on true.
                    TimelineViewModel.reloadFeed(viewModel)
                    return Unit as Out
                }
                8 -> {
                    val updatedPost = value as PostModel
                    val newFeed = mutableListOf<DisplayablePost>()
                    val feed = viewModel.getFeedItems()

                    for (post in feed) {
                        // Matching items get the whole PostModel as their timeline, unlike branch
                        // 3, which copies only tagsReleaseForms into the existing timeline.
                        // tagsReleaseFormsVisible is kept, while isGridViewMode and the remaining
                        // fields take the constructor defaults.
                        if (post.id == updatedPost.id) {
                            val postId = updatedPost.id
                            val updatedTimeline = updatedPost
                            val updatedTags = post.tagsReleaseFormsVisible

                            val updatedPostCell = DisplayablePost(
                                id = postId,
                                timeline = updatedTimeline,
                                tagsReleaseFormsVisible = updatedTags
                            )
                            newFeed.add(updatedPostCell)
                        } else {
                            newFeed.add(post)
                        }
                    }

                    viewModel.feedItemsLiveData.value = newFeed
                    return Unit as Out
                }
                9 -> {
                    val pinnedChanged = value as PostPinnedChanged
                    // Pin changes go to rebuildFeed with the post id and the new pinned flag; this
                    // branch doesn't write feedItemsLiveData itself.
                    viewModel.rebuildFeed(pinnedChanged.postId, pinnedChanged.postPinned)
                    return Unit as Out
                }
                10 -> {
                    val deletedPost = value as PostDeleted
                    // Every item with the deleted id is dropped, and the shorter list is published
                    // before fetchFeedPage() is called.
                    val filteredFeed = viewModel.getFeedItems().filter { it.id != deletedPost.postId }
                    viewModel.feedItemsLiveData.value = filteredFeed
                    viewModel.fetchFeedPage()
                    return Unit as Out
                }
                11 -> {
                    val labelRemoved = value as LabelRemoveEvent
                    val postId = labelRemoved.postId

                    // The labels strip is the first item for which isTimelineLabelsItem() is true.
                    // With no strip, or no selected tab in it, the selection counts as the all
                    // tab.
                    val post = viewModel.getFeedItems().firstOrNull { it.isTimelineLabelsItem() }
                    // -999 is the id of the "all" labels tab
                    val selectedLabelId =
                        post?.timelineLabelsListItems?.firstOrNull { it.selected }?.labelId ?: -999

                    // The selected tab decides the effect. Under the all tab the post stays and
                    // loses just the removed label; under any other tab the post itself is removed
                    // from the feed. For example, a selected tab with labelId 42 sends the item
                    // with postId out of the list.
                    if (selectedLabelId == -999) {
                        val updated = viewModel.getFeedItems().map { item ->
                            if (item.id == postId) {
                                val postId = item.id
                                // Only labels whose labelId equals the removed label's labelId are
                                // filtered out; a null timeline or a null labels list stays null.
                                val updatedLabels =
                                    item.timeline?.labels?.filterNot { it.labelId == labelRemoved.postLabel.labelId }
                                val updatedPost = item.timeline?.copy(labels = updatedLabels)
                                // The rebuilt item copies the listed fields from the old one.
                                // tagsReleaseFormsVisible and isGridViewMode are not passed and
                                // take the constructor defaults.
                                DisplayablePost(
                                    id = postId,
                                    timeline = updatedPost,
                                    displayablePromo = item.displayablePromo,
                                    displayableBundles = item.displayableBundles,
                                    offlinePost = item.offlinePost,
                                    maintenanceNotification = item.maintenanceNotification,
                                    announcement = item.announcement,
                                    twitterAvailable = item.twitterAvailable,
                                    userProfilePhotoUrl = item.userProfilePhotoUrl
                                )
                            } else item
                        }
                        viewModel.feedItemsLiveData.value = updated
                    } else {
                        val filteredFeed =
                            viewModel.getFeedItems().filterNot { it.id == postId }
                        viewModel.feedItemsLiveData.value = filteredFeed
                    }
                    // fetchFeedPage() runs in both cases, after the local change has been
                    // published.
                    viewModel.fetchFeedPage()
                    return Unit as Out
                }
                12 -> {
                    val labelAdded = value as PostLabelAddedEvent
                    // A single-post event takes the same addLabelToPosts path as branch 25,
                    // wrapped in a one-element list.
                    viewModel.addLabelToPosts(
                        listOf(labelAdded.postId),
                        labelAdded.postLabel
                    )
                    return Unit as Out
                }
                13 -> {
                    val highlightsList = value as HighlightsList
                    // currentPage takes nextPage only when highlights came back and nextPage is
                    // greater than the current page; otherwise it becomes -1. With currentPage 1,
                    // a nextPage of 2 gives 2; an empty list, or a nextPage of 1, gives -1.
                    viewModel.currentPage =
                        if (highlightsList.highlights.isNotEmpty() && highlightsList.nextPage > viewModel.currentPage)
                            highlightsList.nextPage
                        else
                            -1
                    val updatedFeed = viewModel.getFeedItems().map { post ->
                        if (post.isHighlightsItem()) {
                            // Every highlights item is replaced by a fresh one. Its list starts
                            // with a NewHighlightItem labelled from R.string.new_highlight,
                            // followed by the received highlights in order. Earlier highlights are
                            // discarded here, whereas branch 18 appends.
                            DisplayablePost.getHighlightsItem().also { highlightsItem ->
                                highlightsItem.highlightsListItems = listOf(
                                    NewHighlightItem(
                                        viewModel.resourcesProviderAlt.context.getString(R.string.new_highlight)!!
                                    )
                                )
                                // With no highlights, the row holds only the NewHighlightItem
                                // entry.
                                if (highlightsList.highlights.isNotEmpty()) {
                                    highlightsItem.highlightsListItems = highlightsItem.highlightsListItems +
                                        highlightsList.highlights.map { highlight ->
                                            HighlightItem(
                                                id = highlight.id,
                                                title = highlight.highlightTitle,
                                                highlightCoverUrl = highlight.highlightCover.coverUrl,
                                                posterUrl = highlight.highlightCover.posterUrl,
                                                highlightStories = highlight.highlightStories.map {
                                                    // Each highlight's stories are converted one by one
                                                    // with TimelineViewModel.toStoryItemModel.
                                                    TimelineViewModel.toStoryItemModel(it)
                                                }
                                            )
                                        }
                                }
                            }
                        } else {
                            post
                        }
                    }
                    viewModel.feedItemsLiveData.value = updatedFeed
                    return Unit as Out
                }
                14 -> {
                    // Every reaction call is made for the logged-in user's uuid from sessionPrefs.
                    val sessionPrefs = viewModel.sessionPrefs
                    val reactionsChanged = value as TimelineReactionsChanged
                    val oldReaction = reactionsChanged.oldReaction
                    val postId = reactionsChanged.id
                    val newReaction = reactionsChanged.reaction
                    // added takes precedence over deleted. Adding and deleting both need a
                    // non-null new reaction, and a change needs both the old and the new one;
                    // otherwise the event is ignored.
                    if (reactionsChanged.added) {
                        if (newReaction != null) {
                            viewModel.addReaction(sessionPrefs.loggedInUserUuid, postId, newReaction)
                        }
                    } else if (reactionsChanged.deleted) {
                        if (newReaction != null) {
                            viewModel.deleteReaction(sessionPrefs.loggedInUserUuid, postId, newReaction)
                        }
                    } else if (oldReaction != null && newReaction != null) {
                        viewModel.changeReaction(sessionPrefs.loggedInUserUuid, postId, newReaction, oldReaction)
                    }
                    return Unit as Out
                }
                15 -> {
                    val mutableLiveData = viewModel.feedItemsLiveData
                    val feedResult = value as TimeLineResult
                    val labels = feedResult.timelineLabels
                    // A null or empty label list removes every labels strip from the feed rather
                    // than leaving an empty one.
                    if (labels == null || labels.isEmpty()) {
                        val filteredFeed = viewModel.getFeedItems().filterNot { it.isTimelineLabelsItem() }
                        mutableLiveData.value = filteredFeed
                    } else {
                        val currentList = viewModel.getFeedItems()
                        val resourcesProvider = viewModel.resourcesProvider
                        // An existing strip is rebuilt in place and keeps the previous selection;
                        // without a strip, a new one is inserted with the all tab selected.
                        val alreadyHasLabelsItem = currentList.any { it.isTimelineLabelsItem() }
                        val updated: List<DisplayablePost>
                        if (alreadyHasLabelsItem) {
                            updated = viewModel.getFeedItems().map { item ->
                                if (item.isTimelineLabelsItem()) {
                                    // selectedId is null when no tab was selected. Then neither
                                    // the all tab nor any label matches it, so the rebuilt strip
                                    // has nothing selected.
                                    val selectedId =
                                        item.timelineLabelsListItems.firstOrNull { it.selected }?.labelId
                                    // Selection follows label ids. If tab 7 was selected and the
                                    // new labels are [7, 9], tab 7 stays selected; if they are
                                    // [9], no tab is selected.
                                    DisplayablePost.getTimelineLabelsItem().also { labelsItem ->
                                        labelsItem.timelineLabelsListItems = listOf(
                                            TimelineLabelItem(
                                                labelId = -999,
                                                postCount = 0,
                                                labelName = resourcesProvider.appContext.getString(
                                                    R.string.labels_all_tab_title
                                                ),
                                                selected = selectedId == -999
                                            )
                                        )
                                        // Label tabs follow the all tab in the order of the
                                        // result's labels, each with its postCount.
                                        labelsItem.timelineLabelsListItems =
                                            labelsItem.timelineLabelsListItems + labels.map { label ->
                                                TimelineLabelItem(
                                                    labelId = label.labelId,
                                                    postCount = label.postCount,
                                                    labelName = label.labelName,
                                                    selected = selectedId == label.labelId
                                                )
                                            }
                                    }
                                } else {
                                    item
                                }
                            }
                        } else {
                            val list = viewModel.getFeedItems().toMutableList()
                            // Labels strip goes just before the first timeline post. If no item
                            // has isTimeline, it goes at the end of the feed.
                            val indexToInsert =
                                viewModel.getFeedItems().indexOfFirst { it.isTimeline() }
                                    .takeIf { it >= 0 } ?: list.size
                            // apply adds to the mutable copy and returns it, so updated is that
                            // copy with the new strip at indexToInsert; the list from
                            // getFeedItems() is not modified here.
                            updated = list.apply {
                                add(
                                    element = DisplayablePost.getTimelineLabelsItem().also { labelsItem ->
                                        labelsItem.timelineLabelsListItems = listOf(
                                            TimelineLabelItem(
                                                labelId = -999,
                                                postCount = 0,
                                                labelName = resourcesProvider.appContext.getString(
                                                    R.string.labels_all_tab_title
                                                ),
                                                selected = true
                                            )
                                        )
                                        // In a newly inserted strip, only the all tab starts
                                        // selected.
                                        labelsItem.timelineLabelsListItems =
                                            labelsItem.timelineLabelsListItems + labels.map { label ->
                                                TimelineLabelItem(
                                                    labelId = label.labelId,
                                                    postCount = label.postCount,
                                                    labelName = label.labelName,
                                                    selected = false
                                                )
                                            }
                                    },
                                    index = indexToInsert
                                )
                            }
                        }
                        mutableLiveData.value = updated
                    }
                    return Unit as Out
                }
                16 -> {
                    val storyResponse = value as StoryResponse
                    // Each stories item is replaced by a fresh one whose entries come from
                    // buildHeaderItems; all other items pass through.
                    val updatedFeed = viewModel.getFeedItems().map { post ->
                        if (post.isStoriesItem()) {
                            // The profile photo URL falls back to an empty string when
                            // sessionPrefs holds none.
                            DisplayablePost.getStoriesItem().also { storiesItem ->
                                storiesItem.storiesListItems = viewModel.buildHeaderItems(
                                    storyResponse,
                                    viewModel.sessionPrefs.getProfilePhotoUrl() ?: ""
                                )
                            }
                        } else {
                            post
                        }
                    }
                    viewModel.feedItemsLiveData.value = updatedFeed
                    return Unit as Out
                }
                17 -> {
                    val feedResult = value as TimeLineResult
                    // Without a view state, a default TimelineMediaViewModeUiState supplies the
                    // grid flag and the selected tab.
                    val mediaState = viewModel.viewState.value ?: TimelineMediaViewModeUiState()
                    // The result's page token is stored as pendingPostId before the list is
                    // rebuilt.
                    viewModel.pendingPostId = feedResult.nextPageToken


                    val allPosts = mutableListOf<DisplayablePost>()
                    val currentFeed = viewModel.getFeedItems()
                    for (post in currentFeed) {
                        // Load-more placeholders are dropped from the current feed before the new
                        // page is appended.
                        if (post.isLoadMoreItem()) continue

                        // Photo, video and content-filter items, existing and incoming alike, are
                        // copied with the current grid flag and selected tab, so the whole list
                        // shows one view mode; other items are kept as they are.
                        val updatedPost =
                            if (post.isPhoto() || post.isVideo() || post.isTimelineContentFilterId()) {
                                post.copy(
                                    isGridViewMode = mediaState.isPhotosOrVideos,
                                    selectedContentTab = mediaState.selectedTab
                                )
                            } else {
                                post
                            }
                        allPosts += updatedPost
                    }

                    val photosAndVideos = mutableListOf<DisplayablePost>()
                    val incomingPosts = feedResult.timelines
                    for (post in incomingPosts) {
                        val updatedPost =
                            if (post.isPhoto() || post.isVideo() || post.isTimelineContentFilterId()) {
                                post.copy(
                                    isGridViewMode = mediaState.isPhotosOrVideos,
                                    selectedContentTab = mediaState.selectedTab
                                )
                            } else {
                                post
                            }
                        photosAndVideos += updatedPost
                    }
                    // Incoming posts go after the current ones in the order received, and loading
                    // is switched off only after the list is published.
                    allPosts += photosAndVideos

                    viewModel.feedItemsLiveData.value = allPosts
                    viewModel.setLoading(false)
                    return Unit as Out
                }
                18 -> {
                    val highlightsList = value as HighlightsList
                    // Same page rule as branch 13; the comparison uses the currentPage value from
                    // before this call.
                    viewModel.currentPage =
                        if (highlightsList.highlights.isNotEmpty() && highlightsList.nextPage > viewModel.currentPage)
                            highlightsList.nextPage
                        else
                            -1
                    val updatedFeed = viewModel.getFeedItems().map { post ->
                        if (post.isHighlightsItem()) {
                            // This branch appends. The new highlights item keeps the existing
                            // highlightsListItems, including the NewHighlightItem from branch 13,
                            // and adds the received page after them; apart from that, only id and
                            // tagsReleaseFormsVisible are carried over.
                            DisplayablePost(
                                id = post.id,
                                highlightsListItems = post.highlightsListItems + highlightsList.highlights.map { highlight ->
                                    HighlightItem(
                                        id = highlight.id,
                                        title = highlight.highlightTitle,
                                        highlightCoverUrl = highlight.highlightCover.coverUrl,
                                        posterUrl = highlight.highlightCover.posterUrl,
                                        highlightStories = highlight.highlightStories.map {
                                            TimelineViewModel.toStoryItemModel(it)
                                        }
                                    )
                                },
                                tagsReleaseFormsVisible = post.tagsReleaseFormsVisible
                            )
                        } else {
                            post
                        }
                    }
                    viewModel.feedItemsLiveData.value = updatedFeed
                    // The screen rebinds the highlights row and its page.
                    viewModel.highlightsSource.value = updatedFeed.firstOrNull { it.isHighlightsItem() }?.highlightsListItems.orEmpty()
                    // pageSubject receives the currentPage set above, which is -1 when the page
                    // was empty or didn't advance.
                    viewModel.pageSubject.value = viewModel.currentPage
                    return Unit as Out
                }
                19 -> {
                    val shouldRefresh = value as Boolean
                    // Reloads only when the flag is true; branches 20 and 22 do the same.
                    if (shouldRefresh) {
                        TimelineViewModel.reloadFeed(viewModel)
                    }
                    return Unit as Out
                }
                20 -> {
                    val shouldRefresh = value as Boolean
                    if (shouldRefresh) {
                        TimelineViewModel.reloadFeed(viewModel)
                    }
                    return Unit as Out
                }
                21 -> {
                    val labelId = value as Int
                    // The current feed goes to removeLabelFromPosts, and the list it returns is
                    // published as is; branch 24 does the same with the id from PostLabelCleared.
                    val updatedFeed = viewModel.removeLabelFromPosts(labelId, viewModel.getFeedItems())
                    viewModel.feedItemsLiveData.value = updatedFeed
                    return Unit as Out
                }
                22 -> {
                    val reloadRequest = value as Boolean
                    if (reloadRequest) {
                        TimelineViewModel.reloadFeed(viewModel)
                    }
                    return Unit as Out
                }
                23 -> {
                    val reloadRequest = value as Boolean
                    // Loads highlights on every call, whatever the Boolean holds.
                    viewModel.loadHighlights()
                    return Unit as Out
                }
                24 -> {
                    val postLabelCleared = value as PostLabelCleared
                    val updated =
                        viewModel.removeLabelFromPosts(postLabelCleared.labelId, viewModel.getFeedItems())
                    viewModel.feedItemsLiveData.value = updated
                    return Unit as Out
                }
                25 -> {
                    val postAddedToLabel = value as PostAddedToLabel
                    // The new label is added to every post id in the event in one call.
                    viewModel.addLabelToPosts(postAddedToLabel.postIds, postAddedToLabel.newLabel)
                    return Unit as Out
                }
                26 -> {
                    val postFromLabelRemoved = value as PostFromLabelRemoved
                    // Any PostFromLabelRemoved triggers fetchFeedPage(); the feed is not edited
                    // locally first.
                    viewModel.fetchFeedPage()
                    return Unit as Out
                }
                27 -> {
                    val postLabelRenamed = value as PostLabelRenamed
                    val newLabelName = postLabelRenamed.labelName
                    val targetLabelId = postLabelRenamed.labelId
                    val viewState = viewModel.viewState
                    // Renames by label id in two kinds of item in one pass: posts whose timeline
                    // carries the label, and the labels strip.
                    var updated = viewModel.getFeedItems().map { post ->
                        val timeline = post.timeline
                        // Only posts whose timeline has a label with the target id are rebuilt;
                        // the copy keeps the other labels and their order.
                        if (timeline != null && timeline.labels?.any { it.labelId == targetLabelId } == true) {
                            // The rebuilt post carries over the listed fields, but isGridViewMode
                            // is taken from the current view state instead of the old item, and is
                            // false when there is none.
                            return@map DisplayablePost(
                                id = post.id,
                                timeline = timeline.copy(
                                    labels = timeline.labels?.map { label ->
                                        if (label.labelId == targetLabelId) label.copy(
                                            labelName = newLabelName
                                        ) else label
                                    }
                                ),
                                displayablePromo = post.displayablePromo,
                                displayableBundles = post.displayableBundles,
                                offlinePost = post.offlinePost,
                                maintenanceNotification = post.maintenanceNotification,
                                announcement = post.announcement,
                                twitterAvailable = post.twitterAvailable,
                                userProfilePhotoUrl = post.userProfilePhotoUrl,
                                tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                                isGridViewMode = viewState.value?.isPhotosOrVideos ?: false
                            )
                        }
                        // The strip is rebuilt only if it has a tab with the renamed id. postCount
                        // and selection are kept, and only labelName changes.
                        if (post.isTimelineLabelsItem() &&
                            post.timelineLabelsListItems.any { it.labelId == targetLabelId }
                        ) {
                            return@map DisplayablePost(
                                id = post.id,
                                timelineLabelsListItems = post.timelineLabelsListItems.map { i ->
                                    if (i.labelId == targetLabelId) TimelineLabelItem(
                                        labelId = i.labelId,
                                        postCount = i.postCount,
                                        labelName = newLabelName,
                                        selected = i.selected
                                    ) else i
                                },
                                tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                                isGridViewMode = viewState.value?.isPhotosOrVideos ?: false
                            )
                        }
                        // Items that match neither case pass through as the same objects.
                        post
                    }
                    viewModel.feedItemsLiveData.value = updated
                    // After the renamed feed is published, fetchFeedPage() is called, as in
                    // branches 10, 11 and 26.
                    viewModel.fetchFeedPage()
                    return Unit as Out
                }
                else -> {
                    // Any classId without its own branch expects a PostForLabelChanged and removes
                    // that post through removePostFromFeed.
                    val removedEvent = value as PostForLabelChanged
                    viewModel.removePostFromFeed(removedEvent.postId)
                    return Unit as Out
                }
            }
        }
    }
