package unnamed

/**
 * State of the blocked-regions screen: the regions blocked now (countries, or the blocked states of
 * a country), every country to choose from, the search text and how many regions are blocked.
 */
data class BlockedRegionsState(
    var blockedRegions: ArrayList<Any?> = ArrayList(),
    var availableRegions: ArrayList<Any?> = ArrayList(),
    var searchQuery: String = "",
    var selectedCount: Int = 0,
)
