/*
 * Carries the user details shown in an unblock dialog; toString labels the instance
 * UnblockDialogForUser rather than using the class name.
 */
package unnamed

data class UnblockDialogData(
    val userId: String,
    val userName: String,
    val userSlug: String,
    val userAvatar: String?,
    val userBlockStatus: FanBlockedUiState
) {
    override fun toString(): String {
        return "UnblockDialogForUser(userId=$userId, userName=$userName, userSlug=$userSlug, userAvatar=$userAvatar, userBlockStatus=$userBlockStatus)"
    }
}
