/*
 * UI state for blocking a fan: per-area block flags, subscriber details, password dialog input and
 * request progress. Every field has a default, so a bare constructor call gives a fresh state.
 */
package unnamed

data class FanBlockedUiState(
    val isGeneralBlocked: Boolean = false,
    val isLiveBlocked: Boolean = false,
    val isMessageBlocked: Boolean = false,
    val isSocialBlocked: Boolean = false,
    val isFanSubscriber: Boolean = false,
    val subscriptionPrice: Double = 0.0,
    val showSubscriberPasswordDialog: Boolean = false,
    val passwordInput:String = "",
    val submittingBlockRequest: Boolean = false,
    val passwordDoesNotMatch: Boolean = false
)
