package unnamed

/**
 * The expiration part of the create-post screen: whether its dialog shows, the days typed ("" for
 * no expiration) and, for a post being edited, the expiration date it already has.
 */
data class DiscountUpdater(
    val showDialog: Boolean = false,
    val expirationDays: String = "",
    val expirationDate: String? = null
)
