package unnamed

import com.valvodor.loyalfanscreator.userlib.response.UserBalanceResponse

/**
 * State of the user settings screen: the creator's subscription and balance, the debug switches,
 * and the profile card and support pin the screen shows.
 */
data class BalanceState(
    var isFree: Boolean = true,
    var subscriptionPrice: Double? = null,
    var currency: String? = null,
    var subscriptionId: String = "",
    var freeTrial: Boolean? = null,
    var paid: Boolean? = null,
    var debugLogsEnabled: Boolean = false,
    var debugLogsActivate: Boolean = false,
    var subExpirationDate: String = "",
    var showLogoutDialog: Boolean = false,
    var message: String = "",
    var isLoading: Boolean = false,
    var balance: UserBalanceResponse? = null,
    var streamingNgsEnabled: Boolean = false,
    var balanceText: String = "",
    var showProgress: Boolean = false,
    var subtitle: String = "",
    var profilePictureUrl: String? = null,
    var userName: String = "",
    var name: String? = null,
    var info: String? = null,
    var likes: String = "",
    var showContent: Boolean = true,
    var footer: String = "",
    var supportPin: String = "",
    var isPinVisible: Boolean = false,
    var showNotice: Boolean = false,
    var location: String? = null
) {
    /** The go-live row of a creator who streams on NGS (the "ngs" capability), in place of the plain go-live button. */
    val showButtonRow: Boolean get() = streamingNgsEnabled
}
