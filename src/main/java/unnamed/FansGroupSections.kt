/*
 * Builds a tabbed fans screen: FansTabbedContent shows a tab row and then one of three list
 * composables, chosen by selectedTabPosition. Each list composable makes the same three-way
 * choice: a loading indicator, an empty-state view, or a FansPager filled with its items. User
 * events flow upward only through onAction, which is wrapped in ClickAction and item-content
 * lambdas. The composables keep no state of their own, so the caller owns the tab index, the
 * loading and search flags, and the lists.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType

@Composable
fun FansTabbedContent(
    modifier: Modifier,
    allFans: List<FansListItem>,
    sentFans: List<FansListItem>,
    receivedFans: List<FansListItem>,
    selectedTabPosition: Int,
    isLoading: Boolean,
    hasActiveSubscription: Boolean,
    searchQuery: String,
    isSearchLoading: Boolean,
    onAction: (OfFanTemplatesStateAction) -> Unit
) {
    // The order here has to match the when branches below: index 0 is All, 1 is Received and 2 is
    // Sent.
    val tabNames = listOf(
        AudioStoreComposables.getStringResource(R.string.fans_creators_all),
        AudioStoreComposables.getStringResource(R.string.fans_creators_received),
        AudioStoreComposables.getStringResource(R.string.fans_creators_sent)
    )

    // The same selectedTabPosition drives the tab indicator, the tab lambda and the content
    // switch, so all three stay in step.
    Column(
        modifier = RootImports.rememberModifier(
            modifier
                .fillMaxSize()
        )
    ) {
        // Tab Row
        TabRowExample.TabRow(
            selectedTabPosition,
            null,
            ColorProvider.localColors.current.containerColor,
            Color.Transparent,
            TabIndicatorLambda(selectedTabPosition, 0),
            null,
            FansTabsLambda(selectedTabPosition, tabNames, onAction)
        )

        // Content based on selected tab
        when (selectedTabPosition) {
            // A position outside 0..2 matches no branch, so only the tab row is drawn.
            0 -> AllFansList(allFans, isLoading, hasActiveSubscription, searchQuery, isSearchLoading, onAction)
            1 -> ReceivedFansList(receivedFans, isLoading, hasActiveSubscription, searchQuery, isSearchLoading, onAction)
            2 -> SentFansList(sentFans, isLoading, hasActiveSubscription, searchQuery, isSearchLoading, onAction)
        }
    }
}

@Composable
fun AllFansList(
    allFans: List<FansListItem>,
    isLoading: Boolean,
    hasActiveSubscription: Boolean,
    searchQuery: String,
    isSearchLoading: Boolean,
    onAction: (OfFanTemplatesStateAction) -> Unit
) {
    // Loading takes priority, so a list that is not empty is still hidden while isLoading is true.
    if (isLoading) {
        IncludeGoogleMobileAds.LoadingIndicator(modifier = Modifier.Companion)
    } else if (allFans.isEmpty()) {
        // For example, with an empty query and isSearchLoading false, this shows the message with
        // isSearchError true. With a query of "ab" and isSearchLoading true, it shows the message
        // with isSearchError false.
        if (searchQuery.length > 0 || !isSearchLoading) {
            EmptyStateMessage(
                modifier = Modifier.Companion,
                isSearchError = !isSearchLoading
            )
        } else {
            // This branch is reached only when the query is empty and isSearchLoading is true.
            // Each button gets its own integer code paired with onAction.
            FansEmptyStateContent.FansEmptyState(
                modifier = Modifier.Companion,
                groupType = FansGroupType.CREATORS,
                onExploreClick = ClickAction(19, onAction),
                onSearchClick = ClickAction(20, onAction),
                onMessagesClick = ClickAction(21, onAction),
                onAnnouncementsClick = ClickAction(22, onAction)
            )
        }
    } else {
        // isLoadingMore is always false here. Each item is rendered through FansListItemsLambda,
        // which also receives hasActiveSubscription.
        CacheManager.FansPager(
            modifier = Modifier.Companion,
            isLoadingMore = false,
            onLoadMore = ClickAction(23, onAction),
            itemContent = FansListItemsLambda(0, allFans, onAction, hasActiveSubscription)
        )
    }
}

/**
 * This follows the same loading, empty and pager order as AllFansList, with its own ClickAction
 * codes 24 to 28.
 */
@Composable
fun SentFansList(
    sentFans: List<FansListItem>,
    isLoading: Boolean,
    hasActiveSubscription: Boolean,
    searchQuery: String,
    isSearchLoading: Boolean,
    onAction: (OfFanTemplatesStateAction) -> Unit
) {
    if (isLoading) {
        IncludeGoogleMobileAds.LoadingIndicator(modifier = Modifier.Companion)
    } else if (sentFans.isEmpty()) {
        // This uses the same rule as the All list: a non-empty query or isSearchLoading false
        // shows EmptyStateMessage.
        if (searchQuery.length > 0 || !isSearchLoading) {
            EmptyStateMessage(
                modifier = Modifier.Companion,
                isSearchError = !isSearchLoading
            )
        } else {
            FansEmptyStateContent.FansEmptyState(
                modifier = Modifier.Companion,
                groupType = FansGroupType.CREATORS,
                onExploreClick = ClickAction(24, onAction),
                onSearchClick = ClickAction(25, onAction),
                onMessagesClick = ClickAction(26, onAction),
                onAnnouncementsClick = ClickAction(27, onAction)
            )
        }
    } else {
        // Items are rendered by ContentLambda2 with first argument 1, while the received list
        // passes 0.
        CacheManager.FansPager(
            modifier = Modifier.Companion,
            isLoadingMore = false,
            onLoadMore = ClickAction(28, onAction),
            itemContent = ContentLambda2(1, sentFans, onAction)
        )
    }
}

/**
 * This mirrors SentFansList but uses ClickAction codes 14 to 18 and ContentLambda2 with first
 * argument 0.
 */
@Composable
fun ReceivedFansList(
    receivedFans: List<FansListItem>,
    isLoading: Boolean,
    hasActiveSubscription: Boolean,
    searchQuery: String,
    isSearchLoading: Boolean,
    onAction: (OfFanTemplatesStateAction) -> Unit
) {
    if (isLoading) {
        IncludeGoogleMobileAds.LoadingIndicator(modifier = Modifier.Companion)
    } else if (receivedFans.isEmpty()) {
        if (searchQuery.length > 0 || !isSearchLoading) {
            EmptyStateMessage(
                modifier = Modifier.Companion,
                isSearchError = !isSearchLoading
            )
        } else {
            FansEmptyStateContent.FansEmptyState(
                modifier = Modifier.Companion,
                groupType = FansGroupType.CREATORS,
                onExploreClick = ClickAction(14, onAction),
                onSearchClick = ClickAction(15, onAction),
                onMessagesClick = ClickAction(16, onAction),
                onAnnouncementsClick = ClickAction(17, onAction)
            )
        }
    } else {
        // isLoadingMore is fixed at false, so this call never signals more loading to FansPager.
        CacheManager.FansPager(
            modifier = Modifier.Companion,
            isLoadingMore = false,
            onLoadMore = ClickAction(18, onAction),
            itemContent = ContentLambda2(0, receivedFans, onAction)
        )
    }
}
