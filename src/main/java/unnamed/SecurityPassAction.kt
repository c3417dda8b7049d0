package unnamed

/**
 * What the change-password form asks of its view model.
 */
sealed interface SecurityPassAction

/** Leave the form. */
data object SecurityPassDismiss : SecurityPassAction

/** Send the change. */
data object SecurityPassSubmit : SecurityPassAction

data class UpdateCurrentPassword(val currentPassword: String) : SecurityPassAction

data class UpdateNewPassword(val newPassword: String) : SecurityPassAction

data class UpdateRepeatNewPassword(val repeatNewPassword: String) : SecurityPassAction
