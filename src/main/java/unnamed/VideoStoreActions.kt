package unnamed

/** An action of the video store screen, handled by VideoStoreViewModel.onAction. */
interface FilterInterface

/** A video store action about one video (ConfirmDeleteVideoEvent). */
interface VideoStoreAction : FilterInterface

// Filters and loading
object ClearFiltersAction : FilterInterface
object ResetFiltersAction : FilterInterface
object LoadMoreAction : FilterInterface
object RetryAction : FilterInterface
object EmptyValue : FilterInterface
data class ApplySearchAction(val query: String) : FilterInterface

// Layout, menus and focus
object SwitchToGridAction : FilterInterface
object SwitchToListAction : FilterInterface
object ShowSortMenuAction : FilterInterface
object ShowFilterSheetAction : FilterInterface
object ClearFocusAction : FilterInterface
object CollapseFiltersAction : FilterInterface
object HideBannerAction : FilterInterface

// One video
data class OpenPostDetailAction(val postId: String) : FilterInterface
data class UnpinVideoAction(val videoId: String) : FilterInterface
data class OpenPostMenuAction(val videoId: String) : FilterInterface

// Search
data class SetSearchTextAction(val text: String) : FilterInterface
object ClearAllAction : FilterInterface

// Selecting videos for a discount, discounts and new posts
object ToggleAutoplayAction : FilterInterface
object ClearSelectionAction : FilterInterface
object OpenDiscountsAction : FilterInterface
object OpenNewDiscountAction : FilterInterface
object CreatePostAction : FilterInterface
