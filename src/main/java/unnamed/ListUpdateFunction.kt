/*
 * Packs several unrelated callbacks into one function object, where listSize picks the branch,
 * target supplies the receiver and index an extra integer. The branches forward a string to a
 * two-argument callback, toggle the lock on selected audio or video media, request a run of items
 * from a builder, remove a label from a list state, insert a collection into a list, or rebuild a
 * timeline feed from a page result. Each branch casts target and the argument to the types it
 * expects, so a mismatched pairing throws ClassCastException.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedAudioMediaModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedVideoMediaModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
import com.valvodor.loyalfanscreator.R

class ListUpdateFunction(
    val index: Int,
    val target: Any,
    val listSize: Int
) : Function1<Any?, Any?> {

    /**
     * Same fields as the primary constructor, only with the first two parameters swapped.
     */
    constructor(target: Any, index: Int, listSize: Int) : this(index, target, listSize)

    /**
     * Most branches return Unit, but branch 5 returns the Boolean from addAll.
     */
    override fun invoke(it: Any?): Any? {
        return when (listSize) {
            0 -> {
                (target as (Int, String) -> Unit).invoke(index, it as String)
                Unit
            }
            1 -> {
                val model = target as EditAudioMediaViewModel
                val state = it as EditAudioMediaViewState
                val media: SelectedAudioMediaModel = state.media
                // The flag is flipped in place on the state's media object, and the new value
                // decides the stored number below.
                media.isLocked = !media.isLocked
                // Locking stores index plus one and unlocking stores index minus one, so index 3
                // gives 4 when the media becomes locked and 2 when it becomes unlocked.
                model.selectionState.put(if (media.isLocked) index + 1 else index - 1, "mediaSelectedCount.key")
                // Sends every media field to the editor, with the lock flag already toggled.
                model.mediaEditor.update(
                    media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue,
                    media.isLocked, media.allowDownload
                )
                Unit
            }
            2 -> {
                val model = target as EditVideoMediaViewModel
                val state = it as EditVideoMediaViewState
                val media: SelectedVideoMediaModel = state.media
                media.isLocked = !media.isLocked
                model.selectionState.put(if (media.isLocked) index + 1 else index - 1, "mediaSelectedCount.key")
                model.mediaEditor.update(
                    media.id, media.coverUrl, media.uploadCoverType, media.uploadCoverValue,
                    media.isLocked, media.allowDownload
                )
                Unit
            }
            3 -> {
                target as AudioStoreItem
                val builder = it as TrackBuilder
                val snapshot = SnapshotScopes.currentSnapshot()
                val observer = snapshot?.readObserver()
                SnapshotScopes.restore(snapshot, SnapshotScopes.enterNonObservable(snapshot), observer)
                var count = builder.itemCount
                // An item count of -1 is treated as 2.
                if (count == -1) {
                    count = 2
                }
                // Requests count consecutive positions from index, so index 10 with count 2
                // requests 10 and 11.
                for (offset in 0 until count) {
                    builder.request(index + offset)
                }
                Unit
            }
            4 -> {
                val changed = target as PostForLabelChanged
                val state = it as LabelListState
                state.isLoading = false
                // Removes entries whose id matches the changed label; a null list stays null, and
                // any entry that is not a LabelListEntry throws.
                state.items = state.items?.filter { item -> (item as LabelListEntry).id != changed.labelId }
                // A null total stays null; otherwise it drops by one.
                state.totalCount = state.totalCount?.let { total -> total - 1 }
                val items = state.items
                // A list emptied by the removal is replaced by one empty-state entry, whose flag
                // is true only when index is -1.
                if (items != null && items.isEmpty()) {
                    state.items = arrayListOf(EmptyLabelListEntry(index == -1))
                }
                Unit
            }
            // Inserts all of target at position index, which must lie between 0 and the list size.
            5 -> (it as MutableList<Any?>).addAll(index, target as Collection<Any?>)
            else -> {
                val model = target as TimelineViewModel
                val result = it as TimeLineResult
                val posts = result.posts
                val labels: List<PostCellLabelModel>? = result.labels
                // The next page is stored before the feed is rebuilt.
                model.nextPage = result.nextPage
                val list = ArrayList<DisplayablePost>()
                // Keep only the fixed header/helper items of the current feed.
                list.addAll(model.currentPosts().filter { post: DisplayablePost ->
                    post.isCreateNewPostItem || post.isCreateNewCampaignItem
                            || post.isAddSubscriptionBundlesItem || post.isPromoCampaignItem
                            || post.isBundleItem || post.isLoadingItem || post.isLoadingGridItem
                            || post.isAnnouncementItem || post.isStoriesItem || post.isHighlightsItem
                            || post.isDisplayKeywordsInfoTipItem || post.isMessageAutomationInfoTipItem
                            || post.isTimelineContentFilterId
                })
                // The label tab row is added only for a non-empty label list. The first tab is the
                // all tab with id -999 and count 0, selected when index is -999, and each label
                // tab is selected when its labelId equals index, so index 7 selects the label
                // whose id is 7.
                if (labels != null && !labels.isEmpty()) {
                    // A single shared item whose tab list is replaced on every rebuild, not
                    // appended to.
                    val timelineLabelsItem = DisplayablePost.timelineLabelsItem
                    val allTitle = model.resourceProvider.context.getString(R.string.labels_all_tab_title)
                    timelineLabelsItem.timelineLabelsListItems =
                        ListUtils.listOfSingle(TimelineLabelTab(-999, 0, allTitle, index == -999))
                    val timelineLabelsListItems = timelineLabelsItem.timelineLabelsListItems
                    val labelTabs = labels.map { label ->
                        TimelineLabelTab(label.labelId, label.postCount, label.labelName, label.labelId == index)
                    }
                    // The all tab stays first, followed by the label tabs in the order of
                    // result.labels.
                    timelineLabelsItem.timelineLabelsListItems = timelineLabelsListItems + labelTabs
                    list.add(timelineLabelsItem)
                }
                // With no posts, a non-empty search query shows the no-results item, and a null or
                // empty query shows the empty-feed item.
                if (posts.isEmpty()) {
                    val query = (model.searchFilter.latest() as SearchFilter?)?.query
                    if (query != null && query.length != 0) {
                        list.add(DisplayablePost.noSearchResultFeedItem)
                    } else {
                        list.add(DisplayablePost.emptyFeedItem)
                    }
                } else {
                    list.addAll(posts)
                }
                // The loading flag is cleared only after the new list is published.
                model.displayedPosts.update(list)
                model.setLoading(false)
                Unit
            }
        }
    }

}
