/*
 * An event carrying a user id, whether to trigger a block, and the new blocked state.
 */
package unnamed

data class BlockUserEvent(
	val triggerBlock: Boolean,
	val userId: String?,
	val newBlockedState: FanBlockedUiState?,
) : DiscountEvent {
	/**
	 * Builds an event that triggers nothing and has no new state.
	 */
	constructor(userId: String?) : this(
		triggerBlock = false,
		userId = userId,
		newBlockedState = null
	)
}
