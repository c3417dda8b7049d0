package unnamed

/**
 * Sets one flag of a screen's state to [checked]; [kind] picks the state and the flag: 13 the
 * two-factor input's resend in progress, 14 the user settings' debug logs switch, 5 to 8 the message notification settings'
 * switches (NotificationSwitchListener).
 */
class VideoCallResultHandler(private val checked: Boolean, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(state: Any?) {
        when (kind) {
            13 -> (state as TwoFaInputViewState).isLoading = checked
            14 -> (state as BalanceState).debugLogsEnabled = checked
            5 -> (state as NotificationSettingsState).nonFollowerMessagesEnabled = checked
            6 -> (state as NotificationSettingsState).chatRequestsEnabled = checked
            7 -> (state as NotificationSettingsState).privateMessagesEnabled = checked
            8 -> (state as NotificationSettingsState).followerChatRequestsEnabled = checked
        }
    }
}
