package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableBundles
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo
import com.valvodor.loyalfanscreator.postlib.response.MaintenanceNotification
import com.valvodor.loyalfanscreator.storieslib.model.HighlightsList
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.Bundles
import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 3: the timeline's full load. TimelineViewModel.loadFeed zips its eight sources (the
 * creator's bundles, subscription campaign, campaigns page, timeline page, current story,
 * highlights, subscription price and campaigns) into this, which builds the feed's rows from them
 * and publishes them. The zip runs on the thread of the last source, so the rows are posted.
 */
class ResultsZipper(@JvmField val args: TimelineArgs, @JvmField val kind: Int) : Function<Array<Any>, Any> {

    override fun apply(results: Array<Any>): Any {
        val viewModel = args.viewModel
        val bundles = results[0] as Bundles
        val campaign = results[1] as SubscriptionCampaign
        // results[2], the first page of the campaigns list, is shown by the campaigns screen, not by a feed row.
        val feed = results[3] as TimeLineResult
        val story = results[4] as StoryResponse
        val highlights = results[5] as HighlightsList
        val price = results[6] as Double
        val userCampaigns = results[7] as ListUserCampaignModel
        val prefs = viewModel.sessionPrefs
        val photoUrl = prefs.getProfilePhotoUrl()

        viewModel.subscriptionPrice = price
        viewModel.isRefreshing.postValue(false)
        viewModel.pendingPostId = feed.nextPageToken
        // The highlights page advances as in loadHighlights' callback: -1 once there is no next page.
        viewModel.currentPage = if (highlights.highlights.isNotEmpty() && highlights.nextPage > 1) highlights.nextPage else -1

        val rows = ArrayList<DisplayablePost>()
        rows += DisplayablePost.getCreateNewPostItem(
            twitterAvailable = prefs.primary.getBoolean(".isTwitterAuthorized.key", false) && prefs.getTwitterProfileSettings() != null,
            userPhotoUrl = photoUrl,
            userName = prefs.getLoggedInUserName()
        )
        rows += DisplayablePost.getStoriesItem().apply {
            storiesListItems = viewModel.buildHeaderItems(story, photoUrl ?: "")
        }
        rows += DisplayablePost.getHighlightsItem().apply {
            highlightsListItems = listOf(NewHighlightItem(viewModel.resourcesProviderAlt.context.getString(R.string.new_highlight))) +
                highlights.highlights.map { highlight ->
                    HighlightItem(
                        id = highlight.id,
                        title = highlight.highlightTitle,
                        highlightCoverUrl = highlight.highlightCover.coverUrl,
                        posterUrl = highlight.highlightCover.posterUrl,
                        highlightStories = highlight.highlightStories.map { TimelineViewModel.toStoryItemModel(it) }
                    )
                }
        }
        // A running subscription campaign shows its promo row (with how many campaigns run);
        // without one, the row that starts a campaign.
        rows += if (campaign.isActive == true) {
            DisplayablePost.getShowPromoCampaignItem(
                DisplayablePromo(
                    campaign.duration,
                    campaign.discountPercent,
                    campaign.privateCampaign,
                    price,
                    useCount = campaign.useCount,
                    message = campaign.message,
                    remainingOffers = campaign.remainingOffers,
                    remainingDays = campaign.remainingDays,
                    slug = campaign.userSlug,
                    shareLink = campaign.shareUrl,
                    activeCampaigns = maxOf(campaign.activeCampaigns, userCampaigns.campaigns.count { it.isActive == true })
                )
            )
        } else {
            DisplayablePost.getCreateNewCampaignItem()
        }
        // The first three subscription bundles show in one row; with none, the row that adds one
        // when the creator may add bundles.
        val discounts = bundles.userDiscounts
        if (discounts.isNotEmpty()) {
            rows += DisplayablePost.getShowBundleItem(DisplayableBundles(discounts.getOrNull(0), discounts.getOrNull(1), discounts.getOrNull(2)))
        } else if (bundles.canAdd) {
            rows += DisplayablePost.getAddSubscriptionBundlesItem()
        }
        feed.announcement?.let { rows += DisplayablePost.getAnnouncementItem(it) }
        for (notification in feed.maintenanceNotifications) {
            val maintenance = notification as MaintenanceNotification
            rows += DisplayablePost(id = maintenance.id, maintenanceNotification = maintenance)
        }
        rows += DisplayablePost.getTimelineContentFilterId(ContentCounter()).copy(
            isGridViewMode = args.animated,
            selectedContentTab = args.listener
        )
        // The labels row ("all" selected first, then one chip per label) stands before the posts.
        val labels = feed.timelineLabels
        if (!labels.isNullOrEmpty()) {
            rows += DisplayablePost.getTimelineLabelsItem().apply {
                timelineLabelsListItems = listOf(
                    TimelineLabelItem(-999, 0, viewModel.resourcesProvider.appContext.getString(R.string.labels_all_tab_title), true)
                ) + labels.map { TimelineLabelItem(it.labelId, it.postCount, it.labelName, false) }
            }
        }
        if (feed.timelines.isEmpty()) {
            rows += if (viewModel.viewState.value?.mediaSearchTerm.isNullOrEmpty()) {
                DisplayablePost.getEmptyFeedItem()
            } else {
                DisplayablePost.getNoSearchResultFeedItem()
            }
        } else {
            // The next page's placeholder comes when that page is asked for (PagingScrollListener kind 18).
            rows += feed.timelines
        }
        viewModel.feedItemsLiveData.postValue(rows)
        // Posted like the rows: the zip's callback runs off the main thread.
        viewModel.state.postValue(false)
        return Unit
    }
}
