package unnamed

/**
 * The highlight-cover picker's state: the covers to pick from, and whether saving is allowed and
 * running.
 */
data class HighlightCoverState(
    var covers: List<HighlightCoverItem>,
    var isSaveEnabled: Boolean,
    var isSaving: Boolean,
)
