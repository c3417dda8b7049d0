/*
 * Holds a creator list's state: loaded viewers and items, search and topic text, the next page
 * index (starting at 1), host and round flags, and a loading flag.
 */
package unnamed

data class CreatorListState(
    var allModels: List<CamJamViewer> = emptyList(),
    var camJamItems: List<CamJamItem> = emptyList(),
    val searchInput: String = "",
    val camJamTopic: String = "",
    val creatorsNextPageIndex: Int = 1,
    val isUserHost: Boolean = false,
    val gameId: String = "",
    val isRoundRunning: Boolean = false,
    val isLoading: Boolean = false
) {
    /**
     * Labels the output HostCamJamViewState, not this class's name.
     */
    override fun toString(): String {
        return "HostCamJamViewState(allModels=$allModels, camJamItems=$camJamItems, searchInput=$searchInput, " +
            "camJamTopic=$camJamTopic, creatorsNextPageIndex=$creatorsNextPageIndex, isUserHost=$isUserHost, " +
            "gameId=$gameId, isRoundRunning=$isRoundRunning, isLoading=$isLoading)"
    }
}
