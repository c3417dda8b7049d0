/*
 * Connects seven notification switches to EmailNotificationSettingsViewModel and draws the state
 * that comes back. onBindingCreated registers one click listener per switch, plus one on the back
 * button. Each switch listener sends an event carrying the switch's new checked value. bindState
 * casts the untyped state and then, for each setting, chooses between a progress bar and its
 * switch and sets the switch's checked value. Click listeners run only on user clicks, so setting
 * isChecked in bindState does not send events back to the view model.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailNotificationSettingsFragment:
    HiltBaseFragment7<EmailNotificationSettingsBinding, Any>(EmailNotificationSettingsBinding::inflate) {

    /**
     * The base class gets its view model from this override, so it and the listeners below use the
     * same instance.
     */
    override fun createViewModel(): BaseViewModel<*> = emailSettingsViewModel

    /**
     * The getter builds a new ViewModelProvider on every access. The store still returns the one
     * instance already kept under this class key, so every call yields the same view model.
     */
    private val emailSettingsViewModel:
            EmailNotificationSettingsViewModel
        get() = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(EmailNotificationSettingsViewModel::class)

    /**
     * with(binding) lets the listeners below refer to the views directly.
     */
    override fun onBindingCreated(
        binding: EmailNotificationSettingsBinding,
        savedInstanceState: Bundle?
    ) = with(binding) {

        tvEmailNotificationSettingsBackBtn.setOnClickListener {
            emailSettingsViewModel.onEvent(EmailNotificationSettingsEvent.OnBackPressed)
        }

        // A CompoundButton toggles itself before it calls its click listener, so isChecked read
        // here is already the new value chosen by the user.
        swLoginNotifications.setOnClickListener{
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent.OnLoginNotificationsChanged(
                    swLoginNotifications.isChecked
                )
            )
        }

        swNewMessageNotifications.setOnClickListener {
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent
                    .OnNewMessageNotificationsChanged(
                        swNewMessageNotifications.isChecked
                    )
            )
        }

        swFriendRequestNotifications.setOnClickListener {
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent
                    .OnFriendRequestNotificationsChanged(
                        swFriendRequestNotifications.isChecked
                    )
            )
        }

        swSalesSummary.setOnClickListener {
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent
                    .OnSalesSummaryChanged(swSalesSummary.isChecked)
            )
        }

        swNewSalesNotification.setOnClickListener {
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent
                    .OnNewSalesNotificationChanged(
                        swNewSalesNotification.isChecked
                    )
            )
        }

        swNewFollowersSummary.setOnClickListener {
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent
                    .OnNewFollowersSummaryChanged(
                        swNewFollowersSummary.isChecked
                    )
            )
        }

        swNewSignupReferral.setOnClickListener {
            emailSettingsViewModel.onEvent(
                EmailNotificationSettingsEvent
                    .OnNewSignupReferralChanged(
                        swNewSignupReferral.isChecked
                    )
            )
        }

    }

    /**
     * The unchecked cast throws ClassCastException if the base class passes any state other than
     * EmailNotificationSettingsState.
     */
    override fun bindState(binding: EmailNotificationSettingsBinding, state: Any) = with(binding){
        val newState = state as EmailNotificationSettingsState
        // The progress bar and the switch get opposite visibility flags, so one of them shows
        // while the value loads and the other once it has loaded.
        pbNotificationLoading.setVisible(newState.loginNotificationsLoading)
        swLoginNotifications.setVisible(!newState.loginNotificationsLoading)
        // The checked value is written even while the switch is hidden, so it is already correct
        // when loading ends.
        swLoginNotifications.isChecked = newState.loginNotifications

        pbNewMessageNotificationLoading.setVisible(
            newState.newMessageNotificationsLoading
        )
        swNewMessageNotifications.setVisible(
            !newState.newMessageNotificationsLoading)
        swNewMessageNotifications.isChecked =
            newState.newMessageNotifications

        pbFriendRequestsNotificationLoading.setVisible(
            newState.friendRequestNotificationsLoading
        )
        swFriendRequestNotifications.setVisible(
            !newState.friendRequestNotificationsLoading
        )
        swFriendRequestNotifications.isChecked =
            newState.friendRequestNotifications

        pbSalesSummaryLoading.setVisible(
            newState.salesSummaryLoading
        )
        swSalesSummary.setVisible(
            !newState.salesSummaryLoading)
        swSalesSummary.isChecked = newState.salesSummary

        // This progress bar is paired with swNewSalesNotification through
        // salesNotificationLoading.
        pbSaleReportsNotificationLoading.setVisible(
            newState.salesNotificationLoading
        )
        swNewSalesNotification.setVisible(
            !newState.salesNotificationLoading)
        swNewSalesNotification.isChecked =
            newState.salesNotification

        pbNewFollowersSummaryLoading.setVisible(
            newState.newFollowersSummaryLoading
        )
        swNewFollowersSummary.setVisible(
            !newState.newFollowersSummaryLoading
        )
        swNewFollowersSummary.isChecked =
            newState.newFollowersSummary

        pbNewSignupReferralLoading.setVisible(
            newState.newSignupReferralLoading
        )
        swNewSignupReferral.setVisible(
            !newState.newSignupReferralLoading
        )
        swNewSignupReferral.isChecked =
            newState.newSignupReferral

    }

}
