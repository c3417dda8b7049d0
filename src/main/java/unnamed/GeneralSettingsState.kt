package unnamed

/**
 * State of the general settings screen: its header and the signed-in user's card.
 */
data class GeneralSettingsState(
    var title: String? = null,
    var subtitle: String? = null,
    var loading: Boolean = false,
    var query: String = "",
    var profileImageUrl: String? = null,
    var userName: String? = null,
    var displayName: String? = null,
    var isVerified: Boolean = false
)
