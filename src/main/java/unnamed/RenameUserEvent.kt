package unnamed

/**
 * Event for starting user rename flow
 */
data class RenameUserEvent(
    val triggerRename: Boolean,
    val userId: String?,
    val newUserName: String,
) : DiscountEvent {
    /**
     * Starts without triggering the rename and with an empty new name.
     */
    constructor(userId: String?) : this(false, userId, "")
}
