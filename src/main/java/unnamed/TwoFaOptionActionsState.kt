package unnamed

/**
 * State of the two-factor option actions: whether the option is on, and whether the screen showing
 * it is to refresh.
 */
data class TwoFaOptionActionsState(
    var isEnabled: Boolean = false,
    var shouldRefresh: Boolean = false
)
