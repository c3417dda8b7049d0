/*
 * Mutable filter settings: sort by RECENT by default, with no direction and no label ids.
 */
package unnamed

data class LabelFiltersViewState(
    var sortBy: String = "RECENT",
    var sortDir: String? = null,
    var customLabelListIds: List<String>? = null,
    var customOrderText: String = "",
)
