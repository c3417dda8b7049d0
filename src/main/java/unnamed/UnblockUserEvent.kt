/*
 * Event carrying the unblocked user's details and new block state.
 */
package unnamed

data class UnblockUserEvent(val userId: String, val userName: String, val userSlug: String, val userAvatar: String?, val blockStatus: FanBlockedUiState, val triggerUpdate: Boolean) : DiscountEvent
