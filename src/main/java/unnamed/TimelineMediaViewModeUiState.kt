/*
 * Holds the timeline view's tab, grid mode and search term.
 */
package unnamed

data class TimelineMediaViewModeUiState(
    val selectedTab : ContentTab = ContentTab.POSTS,
    val isGridViewEnabled : Boolean = false,
    val mediaSearchTerm : String? = ""
){
	/**
	 * True only in grid view on photos or videos.
	 */
	val isPhotosOrVideos : Boolean
    get() = isGridViewEnabled && (selectedTab == ContentTab.PHOTOS || selectedTab == ContentTab.VIDEOS)
}
