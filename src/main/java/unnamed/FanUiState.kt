/*
 * Holds one fan's profile data together with flags for the dialogs a screen can show about that
 * fan. The first twelve properties have no defaults and must be supplied. The discount and blocked
 * sub-states start null and every dialog flag starts false, so a new state shows no dialog until a
 * copy sets one.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType
import java.time.LocalDateTime

data class FanUiState(
    val fanId: String,
    val coverUrl: String?,
    val avatarUrl: String?,
    val userName: String,
    val userSlug: String,
    val isOnline: Boolean,
    val friendType: FriendType,
    val subscriptionDiscountPercent: Int?,
    val groups: List<FriendGroup>,
    val totalSpent: Double?,
    val sinceDate: LocalDateTime?,
    val isBlocked: Boolean,
    val subscriptionDiscountUiState: FanSubscriptionDiscountUiState? = null,
    val subscriptionDiscountInfo: FanSubscriptionDiscountInfo? = null,
    val blockedUiState: FanBlockedUiState? = null,
    val showMoreActionsDialog: Boolean = false,
    val showDeleteDiscountConfirmationDialog: Boolean = false,
    val showRenameUserDialog: Boolean = false,
    val showRemoveUserDialog: Boolean = false,
    val showBlockUserDialog: Boolean = false,
    val showReportUserDialog: Boolean = false,
    val showSubscriptionDiscountDialog: Boolean = false
)
