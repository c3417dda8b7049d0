/*
 * Models one row of a timeline list. A row is either a real post (a server post in timeline, or an
 * offlinePost still being sent) or a fixed row such as the loading, empty-feed, stories or promo
 * row. A fixed row is marked by a private constant id and built by a companion factory; the
 * matching is…Item predicate checks for that id. The mutable vars let callers change promo,
 * bundles, list items, counters and view mode on an existing row after it is built.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement
import com.valvodor.loyalfanscreator.postlib.response.MaintenanceNotification
import unnamed.ContentCounter
import unnamed.ContentTab
import unnamed.DisplayableIdItem
import unnamed.HighlightItemBase
import unnamed.ListItem
import unnamed.TimelineLabelItem

/**
 * The key passed to the superclass joins id, isGridViewMode and selectedContentTab as strings, so
 * one row id in grid versus list mode, or under different tabs, gives different keys. The join is
 * done once at construction, so changing the isGridViewMode or selectedContentTab vars later does
 * not redo it.
 */
data class DisplayablePost(
    override val id: String,
    val timeline: PostModel? = null,
    var displayablePromo: DisplayablePromo? = null,
    var displayableBundles: DisplayableBundles? = null,
    val offlinePost: OfflinePostModel? = null,
    val maintenanceNotification: MaintenanceNotification? = null,
    val announcement: TimelineAnnouncement? = null,
    val twitterAvailable: Boolean = false,
    val userProfilePhotoUrl: String? = null,
    var storiesListItems: List<ListItem> = listOf(),
    var timelineLabelsListItems: List<TimelineLabelItem> = emptyList(),
    var highlightsListItems: List<HighlightItemBase> = emptyList(),
    var tagsReleaseFormsVisible: Boolean = false,
    var contentCounter: ContentCounter = ContentCounter(),
    var userName: String = "",
    var isGridViewMode: Boolean = true,
    var selectedContentTab: ContentTab = ContentTab.POSTS
) : DisplayableIdItem(id + isGridViewMode + selectedContentTab) {

    // Equality covers only a subset of the fields; the hash uses the id alone.
    override fun equals(other: Any?): Boolean {
        return other is DisplayablePost &&
                this.id == other.id &&
                this.timeline == other.timeline &&
                this.offlinePost == other.offlinePost &&
                this.displayablePromo == other.displayablePromo &&
                this.displayableBundles == other.displayableBundles &&
                this.timelineLabelsListItems == other.timelineLabelsListItems &&
                this.highlightsListItems == other.highlightsListItems &&
                this.storiesListItems == other.storiesListItems &&
                this.isGridViewMode == other.isGridViewMode
    }

    /**
     * Equal rows always share an id, so hashing the id alone keeps hashCode consistent with
     * equals. Changing the var fields that equals compares does not change the hash.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    fun isAddSubscriptionBundlesItem() = this.id == ADD_SUBSCRIPTION_BUNDLES_ID

    fun isAnnouncementItem() = this.id == ANNOUNCEMENT_ID

    /**
     * Each media-type check reads the flag from timeline and falls back to false when timeline is
     * null, so fixed rows and offline posts never report a media type.
     */
    fun isAudio() = this.timeline?.isAudio ?: false

    fun isBundleItem() = this.id == SHOW_BUNDLE_ID

    fun isCreateNewCampaignItem() = this.id == CREATE_NEW_CAMPAIGN_ID

    fun isCreateNewPostItem() = this.id == CREATE_NEW_POST_ID

    fun isDisplayKeywordsInfoTipItem() = this.id == ADD_KEYWORDS_INFO_TIP_ID

    fun isEmptyStateItem() = this.id == EMPTY_FEED_ID

    fun isGif() = this.timeline?.isGif ?: false

    fun isHighlightsItem() = this.id == HIGHLIGHTS_TIMELINE_ID

    fun isLoadMoreItem() = this.id == LOAD_MORE_TIMELINE_ID

    fun isLoadingGridItem() = this.id == LOADING_GRID_FEED_ID

    fun isLoadingItem() = this.id == LOADING_FEED_ID

    /**
     * Unlike most row checks, this one reads a field rather than the id. No factory here sets
     * maintenanceNotification, so such a row must be built with the primary constructor.
     */
    fun isMaintenanceNotification() = this.maintenanceNotification != null

    fun isMessageAutomationInfoTipItem() = this.id == MESSAGE_AUTOMATION_INFO_TIP_ID

    fun isNoSearchResultFeedItem() = this.id == NO_SEARCH_RESULT_FEED_ID

    fun isPhoto() = this.timeline?.isPhoto ?: false

    /**
     * True while the row holds an offline post; a row may hold timeline and offlinePost at the
     * same time, so this and isTimeline can both be true.
     */
    fun isPosting() = this.offlinePost != null

    fun isPromoCampaignItem() = this.id == SHOW_PROMO_CAMPAIGN_ID

    fun isStoriesItem() = this.id == STORIES_TIMELINE_ID

    fun isTimeline() = this.timeline != null

    fun isTimelineContentFilterId() = this.id == TIMELINE_CONTENT_FILTER_ID

    fun isTimelineLabelsItem() = this.id == TIMELINE_LABELS_ID

    fun isVideo() = this.timeline?.isVideo ?: false

    /**
     * The ids are private, so callers can only build or detect fixed rows through the factories
     * and predicates below.
     */
    companion object {
        private const val ADD_KEYWORDS_INFO_TIP_ID = "add_keywords_info_tip_id"
        private const val ADD_SUBSCRIPTION_BUNDLES_ID = "add_subscription_bundles_id"
        private const val ANNOUNCEMENT_ID = "timeline_announcement_id"
        private const val CREATE_NEW_CAMPAIGN_ID = "create_new_campaign_id"
        private const val CREATE_NEW_POST_ID = "create_new_post_id"
        private const val EMPTY_FEED_ID = "timeline_empty_feed_id"
        private const val HIGHLIGHTS_TIMELINE_ID = "timeline_highlights_id"
        private const val LOADING_FEED_ID = "timeline_loading_feed_id"
        private const val LOADING_GRID_FEED_ID = "timeline_loading_grid_feed_id"
        private const val LOAD_MORE_TIMELINE_ID = "timeline_load_more_id"
        private const val MESSAGE_AUTOMATION_INFO_TIP_ID = "message_automation_info_tip_id"
        private const val NO_SEARCH_RESULT_FEED_ID = "timeline_no_search_result_feed_id"
        private const val SHOW_BUNDLE_ID = "show_bundle_id"
        private const val SHOW_PROMO_CAMPAIGN_ID = "show_promo_campaign_id"
        private const val STORIES_TIMELINE_ID = "timeline_stories_id"
        private const val TIMELINE_CONTENT_FILTER_ID = "timeline_content_filter_id"
        private const val TIMELINE_LABELS_ID = "timeline_labels_id"

        /**
         * Each factory fills only the fields its row needs and leaves the rest at their defaults:
         * grid view on, the POSTS tab, empty lists and a blank userName.
         */
        fun getAddSubscriptionBundlesItem() = DisplayablePost(id = ADD_SUBSCRIPTION_BUNDLES_ID)

        fun getAnnouncementItem(
            announcement: TimelineAnnouncement,
        ) = DisplayablePost(
            id = ANNOUNCEMENT_ID,
            announcement = announcement
        )

        fun getCreateNewCampaignItem() = DisplayablePost(id = CREATE_NEW_CAMPAIGN_ID)

        fun getCreateNewPostItem(
            twitterAvailable: Boolean,
            userPhotoUrl: String?,
            userName: String
        ) = DisplayablePost(
            id = CREATE_NEW_POST_ID,
            twitterAvailable = twitterAvailable,
            userProfilePhotoUrl = userPhotoUrl,
            userName = userName
        )

        fun getDisplayAddKeywordsInfoTip() = DisplayablePost(id = ADD_KEYWORDS_INFO_TIP_ID)

        fun getEmptyFeedItem() = DisplayablePost(id = EMPTY_FEED_ID)

        fun getHighlightsItem() = DisplayablePost(id = HIGHLIGHTS_TIMELINE_ID)

        fun getLoadMoreItem() = DisplayablePost(id = LOAD_MORE_TIMELINE_ID)

        fun getLoadingFeedItem() = DisplayablePost(id = LOADING_FEED_ID)

        fun getLoadingGridFeedItem() = DisplayablePost(id = LOADING_GRID_FEED_ID)

        fun getMessageAutomationInfoTip() = DisplayablePost(id = MESSAGE_AUTOMATION_INFO_TIP_ID)

        fun getNoSearchResultFeedItem() = DisplayablePost(id = NO_SEARCH_RESULT_FEED_ID)

        /**
         * bundles may be null here, giving a bundle row with no bundles attached.
         */
        fun getShowBundleItem(
            bundles: DisplayableBundles?
        ) = DisplayablePost(
            id = SHOW_BUNDLE_ID,
            displayableBundles = bundles
        )

        fun getShowPromoCampaignItem(
            promo: DisplayablePromo
        ) = DisplayablePost(
            id = SHOW_PROMO_CAMPAIGN_ID,
            displayablePromo = promo
        )

        fun getStoriesItem() = DisplayablePost(id = STORIES_TIMELINE_ID)

        /**
         * Only contentCounter is filled in, so the row shows the counter passed in, and it keeps
         * that counter until the var is reassigned.
         */
        fun getTimelineContentFilterId(
            counter: ContentCounter
        ) = DisplayablePost(
            id = TIMELINE_CONTENT_FILTER_ID,
            contentCounter = counter
        )

        fun getTimelineLabelsItem() = DisplayablePost(id = TIMELINE_LABELS_ID)
    }
}
