/*
 * Drives the timeline RecyclerView from three pieces of state: the item list, the media view state
 * and a bottom-loading flag. Each setter replaces its state and rebinds every row with
 * notifyDataSetChanged. getItemViewType maps each item to a PostType ordinal, and
 * onCreateViewHolder picks a view shape from it. Chip and post types get a horizontal scroll view
 * around one LinearLayout; other types get a two-line text item. onBindViewHolder clears old
 * listeners, dispatches on the same type, and fills the row through bindText, bindChips, bindPost
 * or bindNotice, each tap reaching the matching callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.post.CreatePostEvent
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost

/**
 * The timeline feed (TimelineFragment): one row per DisplayablePost, in the order the view model builds
 * them (create post, stories, highlights, promotions and bundles, content filter, labels, posts, paging
 * rows). Rows are plain text rows (a photo post's photos under its text); the stories, highlights, labels and content-filter rows are a line of
 * tappable chips. Each tap goes to the callback the row's kind names.
 */
class TimelineAdapter3(
    val context: Context,
    val timelineCallbacks: TimelineCallbacks,
    val postDetailsListener: PostDetailsListener,
    val postingCallbacks: PostingCallbacks,
    val highlightsTabCallbacks: HighlightsTabCallbacks,
    val announcementCallbacks: AnnouncementCallbacks,
    val maintenanceCallbacks: MaintenanceCallbacks,
    val bundleCallbacks: BundleCallbacks,
    val promoCallbacks: PromoCallbacks,
    val contentSortCallbacks: ContentSortCallbacks,
    val mediaPlayerManager: MediaPlayerManager,
    val mediaPlaybackBehavior: MediaPlaybackBehavior,
    val storiesCallbacks: StoriesCallbacks,
    val labelsCallbacks: LabelsCallbacks,
    val highlightsCallbacks: HighlightsCallbacks,
    val contentFilterCallbacks: ContentFilterCallbacks,
    val infoTipCallbacks: InfoTipCallbacks,
    val mediaContentPlayer: MediaContentPlayer,
    val currentUserName: () -> String?,
) : RecyclerView.Adapter<TimelineAdapter3.RowHolder>() {

    /**
     * Replaced whole by submitList; positions past its end can only be the bottom loader.
     */
    private var items: List<DisplayablePost> = emptyList()
    /**
     * Holds the selected tab, grid flag and search term read by the content-filter row; a null
     * state falls back to the default.
     */
    private var viewState = TimelineMediaViewModeUiState()
    /**
     * When true, adds one position past the items, bound as the loading row.
     */
    private var bottomLoading = false

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    fun submitList(list: List<DisplayablePost>?) {
        items = list.orEmpty()
        // A new list ends the bottom loader a create-post event showed.
        bottomLoading = false
        notifyDataSetChanged()
    }

    fun setViewState(state: TimelineMediaViewModeUiState?) {
        val newState = state ?: TimelineMediaViewModeUiState()
        // Compared before viewState is overwritten; assigning first would make both sides equal
        // and the scroll would never happen.
        val tabChanged = newState.selectedTab != viewState.selectedTab
        viewState = newState
        notifyDataSetChanged()
        // Another tab shows its content from the top.
        if (tabChanged) mediaContentPlayer.scrollToTop()
    }

    /** A post being created (its upload event) shows a loading row below the feed until the next list. */
    fun setIsBottomLoading(event: ResultWrapper<CreatePostEvent>?) {
        // Any non-null event turns the loader on, whatever its result; only null turns it off.
        bottomLoading = event != null
        notifyDataSetChanged()
    }

    /** A next page of highlights came into the highlights row: it shows them. */
    fun setHighlights(list: List<HighlightItemBase>?) {
        // A null or empty list changes nothing; otherwise every row is rebound, and the highlights
        // row reads its items from the current feed item.
        if (!list.isNullOrEmpty()) notifyDataSetChanged()
    }

    /**
     * With 10 items and the loader on, the count is 11 and position 10 has no item.
     */
    override fun getItemCount() = items.size + if (bottomLoading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // A position past the items is the bottom loader.
        val item = items.getOrNull(position) ?: return PostType.LOADING.ordinal
        // The first match wins, so a timeline item that is both video and photo counts as video;
        // anything unmatched becomes NOTICE.
        return when {
            item.isTimeline() && item.isVideo() -> PostType.POST_VIDEO
            item.isTimeline() && item.isPhoto() -> PostType.POST_IMAGES
            item.isTimeline() -> PostType.POST_TEXT
            item.isCreateNewPostItem() -> PostType.CREATE_POST
            item.isStoriesItem() -> PostType.STORIES
            item.isHighlightsItem() -> PostType.HIGHLIGHTS
            item.isTimelineLabelsItem() -> PostType.LABELS
            item.isTimelineContentFilterId() -> PostType.CONTENT_FILTER
            item.isPosting() -> PostType.POSTING
            item.isLoadingItem() || item.isLoadingGridItem() -> PostType.LOADING
            item.isLoadMoreItem() -> PostType.LOAD_MORE
            item.isEmptyStateItem() || item.isNoSearchResultFeedItem() -> PostType.EMPTY
            else -> PostType.NOTICE
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // Chip and post rows share one shape whose only child is the LinearLayout that bindChips
        // and bindPost fetch as child 0. Other types use simple_list_item_2, whose text1 and text2
        // bindText fills.
        val chips = viewType == PostType.STORIES.ordinal || viewType == PostType.HIGHLIGHTS.ordinal ||
            viewType == PostType.LABELS.ordinal || viewType == PostType.CONTENT_FILTER.ordinal
        if (chips || viewType == PostType.POST_TEXT.ordinal || viewType == PostType.POST_IMAGES.ordinal ||
            viewType == PostType.POST_VIDEO.ordinal) {
            val line = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
            return RowHolder(HorizontalScrollView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(line)
            })
        }
        return RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items.getOrNull(position)
        val view = holder.itemView
        // Holders are reused, so a recycled row would keep the previous row's taps without this
        // reset.
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        if (item == null) {
            bindText(view, context.getString(R.string.timeline_loading_feed), null)
            return
        }
        // Turns the ordinal back into its PostType, so both methods always agree on the row's
        // type.
        when (PostType.values()[getItemViewType(position)]) {
            PostType.POST_TEXT, PostType.POST_IMAGES, PostType.POST_VIDEO -> bindPost(view, item)
            PostType.CREATE_POST -> {
                // An empty user name falls back to currentUserName; if that is null, the second
                // line is hidden.
                bindText(view, context.getString(R.string.timeline_create_post_title), item.userName.ifEmpty { currentUserName() })
                view.setOnClickListener { postingCallbacks.onCreatePostClick() }
            }
            PostType.STORIES -> bindChips(view, item.storiesListItems.map { story ->
                chipTitle(story) to View.OnClickListener { storiesCallbacks.onItemClick(story) }
            })
            PostType.HIGHLIGHTS -> bindChips(view, item.highlightsListItems.map { highlight ->
                (if (highlight is HighlightItem) highlight.title else context.getString(R.string.new_highlight)) to
                    View.OnClickListener { highlightsCallbacks.onHighlightClick(highlight) }
            })
            // The "all" chip (id -999) first, then one chip per label with its post count; the selected one marked.
            PostType.LABELS -> bindChips(view, item.timelineLabelsListItems.map { label ->
                val mark = if (label.selected) "• " else ""
                // The all-labels chip shows no count. For example, a selected label Travel with 4
                // posts reads "• Travel (4)".
                val count = if (label.labelId == LabelsCallbacks.ALL_LABELS) "" else " (${label.postCount})"
                "$mark${label.labelName}$count" to View.OnClickListener { labelsCallbacks.onLabelClick(label) }
            })
            PostType.CONTENT_FILTER -> {
                // One chip per ContentTab in enum order, its name lowercased with the first letter
                // capitalised (ABC becomes Abc), then one chip that toggles the view state.
                bindChips(view, ContentTab.values().map { tab ->
                    val mark = if (tab == viewState.selectedTab) "• " else ""
                    "$mark${tab.name.lowercase().replaceFirstChar { it.uppercase() }}" to View.OnClickListener { contentSortCallbacks.onSortChanged(tab) }
                } + ((if (viewState.isGridViewEnabled) "▦" else "☰") to View.OnClickListener { contentFilterCallbacks.onViewStateClicked() }))
                // The search field: its query (sent with the keyboard's search key) narrows the shown tab.
                ((view as ViewGroup).getChildAt(0) as LinearLayout).addView(EditText(view.context).apply {
                    // The field is rebuilt on every bind after bindChips cleared the line, so it
                    // always starts from the current search term.
                    setSingleLine()
                    minEms = 8
                    hint = context.getString(R.string.timeline_search_hint)
                    setText(viewState.mediaSearchTerm.orEmpty())
                    imeOptions = EditorInfo.IME_ACTION_SEARCH
                    // The action id is ignored, so any editor action applies the filter; returning
                    // true consumes it.
                    setOnEditorActionListener { field, _, _ ->
                        contentFilterCallbacks.setTimelineFilter(field.text.toString())
                        true
                    }
                })
            }
            // With no offline post, the title is empty and the progress reads 0%.
            PostType.POSTING -> bindText(view, item.offlinePost?.postInProgress?.toString(), "${item.offlinePost?.uploadProgress ?: 0}%")
            PostType.LOADING -> bindText(view, context.getString(R.string.timeline_loading_feed), null)
            PostType.LOAD_MORE -> bindText(view, context.getString(R.string.timeline_load_more), null)
            PostType.EMPTY -> {
                // The same row serves an empty feed and an empty search, telling them apart by the
                // item's kind; either tap refreshes the timeline.
                bindText(view, context.getString(if (item.isEmptyStateItem()) R.string.timeline_empty_feed else R.string.timeline_no_search_result), null)
                view.setOnClickListener { maintenanceCallbacks.refreshTimeline() }
            }
            PostType.NOTICE -> bindNotice(view, item)
        }
    }

    /**
     * A post: its title and text (a tap opens the post, audio and video posts their details dialog; a long
     * tap its options), then its reactions (a tap reacts with a like, or takes the creator's reaction
     * back) and the chip that lists who reacted (the reactions sheet).
     */
    private fun bindPost(view: View, item: DisplayablePost) {
        // An item without a timeline post returns here and gets no post chips.
        val post = item.timeline ?: return
        val open = View.OnClickListener {
            // Audio and video posts go to onPostRepost; all others go to onPostLike.
            if (post.isAudio || post.isVideo) timelineCallbacks.onPostRepost(post) else timelineCallbacks.onPostLike(post)
        }
        // Pin marker, title and content each become a chip only when present and non-empty. A
        // pinned post with an empty title and content "Hi" gives two chips.
        val title = listOfNotNull(if (post.pinned) "📌" else null, post.title.ifEmpty { null }, post.content.ifEmpty { null })
        val reacted = post.reacted.orEmpty()
        bindChips(view, title.map { it to open } + listOf(
            "♥ ${post.reactions?.total ?: 0}" to View.OnClickListener {
                // When the creator has a reaction, it is passed to onLinkClick; otherwise
                // onUrlClick gets only the post id.
                if (reacted.isNotEmpty()) postDetailsListener.onLinkClick(post.id, reacted) else postDetailsListener.onUrlClick(post.id)
            },
            view.context.getString(R.string.timeline_reactions_title) to View.OnClickListener { timelineCallbacks.onPostComment(post) },
        ))
        val line = (view as ViewGroup).getChildAt(0) as LinearLayout
        // Vertical, so the post's chips stack instead of scrolling sideways.
        line.orientation = LinearLayout.VERTICAL
        // A photo post's photos under its text, each opening the post's picture viewer on it.
        val side = (160 * view.resources.displayMetrics.density).toInt()
        post.timelinePhotos?.photos.orEmpty().forEachIndexed { index, photo ->
            line.addView(ImageView(view.context).apply {
                layoutParams = LinearLayout.LayoutParams(side, side)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The post row's photo cell colour shows until the picture has loaded.
                setBackgroundResource(R.color.photo_placeholder)
                ImageLoader.load(this, photo.images.medium, null)
                setOnClickListener { timelineCallbacks.onPostMediaClick(post, index) }
            }, title.size + index)
        }
        // The false passed here is a fixed value for the options callback; the handler returns
        // true, so the long press is consumed.
        view.setOnLongClickListener {
            timelineCallbacks.onPostSettingsChanged(post.pinned, item.tagsReleaseFormsVisible, false, post.id)
            true
        }
        // Each chip and photo takes its own touches, so its long press is forwarded to the row's
        // listener; without this, a long press on a chip would open no options.
        for (i in 0 until line.childCount) line.getChildAt(i).setOnLongClickListener { view.performLongClick() }
    }

    /**
     * Checks run in order and the first match wins; an unmatched item shows an empty row.
     */
    private fun bindNotice(view: View, item: DisplayablePost) {
        when {
            item.isAnnouncementItem() -> {
                bindText(view, item.announcement?.content, null)
                // An announcement without its own id uses the feed item's id.
                view.setOnLongClickListener { announcementCallbacks.showHideOptions(item.announcement?.id ?: item.id); true }
            }
            item.isMaintenanceNotification() -> bindText(view, item.maintenanceNotification?.message, null)
            item.isDisplayKeywordsInfoTipItem() -> {
                bindText(view, AutomationType.KEYWORDS.name, null)
                view.setOnClickListener { infoTipCallbacks.onAutomationOption(AutomationType.KEYWORDS) }
            }
            item.isMessageAutomationInfoTipItem() -> {
                bindText(view, AutomationType.MESSAGE_AUTOMATION.name, null)
                view.setOnClickListener { infoTipCallbacks.onAutomationOption(AutomationType.MESSAGE_AUTOMATION) }
            }
            // Both bundle kinds open the same subscription dialog.
            item.isAddSubscriptionBundlesItem() || item.isBundleItem() -> {
                bindText(view, context.getString(R.string.story_add_bundle_title), null)
                view.setOnClickListener { bundleCallbacks.openSubscriptionDialog() }
            }
            item.isPromoCampaignItem() -> {
                bindText(view, item.displayablePromo?.message ?: context.getString(R.string.story_start_campaign_title), null)
                view.setOnClickListener { promoCallbacks.openCampaigns() }
            }
            item.isCreateNewCampaignItem() -> {
                bindText(view, context.getString(R.string.story_start_campaign_title), null)
                view.setOnClickListener { promoCallbacks.showCampaignFragment() }
            }
            else -> bindText(view, null, null)
        }
    }

    /**
     * Names a story chip: create-story and highlight items show their title, any other item the
     * user's name, or a fixed label when the name is null or empty.
     */
    private fun chipTitle(item: ListItem): String = when (item) {
        is CreateNewStoryItem -> item.title
        is HighlightListItem -> item.title
        // The creator's own story.
        else -> currentUserName()?.ifEmpty { null } ?: context.getString(R.string.timeline_my_story)
    }

    /**
     * A null title shows as empty text; the second line is hidden when empty, so one-line rows
     * take no extra space.
     */
    private fun bindText(view: View, title: CharSequence?, text: CharSequence?) {
        view.findViewById<TextView>(android.R.id.text1)?.text = title ?: ""
        view.findViewById<TextView>(android.R.id.text2)?.apply {
            this.text = text ?: ""
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Clears the line, then adds one padded TextView per title and listener pair, in list order;
     * 12 dp at density 3.0 is 36 px of padding.
     */
    private fun bindChips(view: View, chips: List<Pair<String, View.OnClickListener>>) {
        val line = (view as ViewGroup).getChildAt(0) as LinearLayout
        line.removeAllViews()
        val padding = (12 * view.resources.displayMetrics.density).toInt()
        for ((title, click) in chips) {
            line.addView(TextView(view.context).apply {
                this.text = title
                setPadding(padding, padding, padding, padding)
                setOnClickListener(click)
            })
        }
    }
}
