/*
 * Click callback shared by seven email notification switches, one per action value. Each case
 * reads that setting's pre-toggle flag from the captured state, negates it, picks the matching
 * enabled or disabled string through the view model's mapper context, and shows it via the
 * settings host. Only after the message is shown does it pass a per-setting update object to
 * observeViewState. The Boolean given to invoke is never read, so the new value depends entirely
 * on the captured state matching what the user saw when tapping.
 */
package unnamed;

import android.content.Context;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Shows a confirmation for the toggled email setting and then updates the view state. */
public final class NotificationToggleHandler implements Function1 {
    /**
     * Selects the setting. 0 is new signup referral, 1 new followers summary, 2 sales
     * notification, 3 friend requests, 4 new messages and 5 sales summary; any other value means
     * login notifications.
     */
    public final int action;
    public final EmailNotificationSettingsViewModel viewModel;
    /**
     * Snapshot of the settings before the toggle. Each case negates exactly one of its flags to
     * learn the value being switched to.
     */
    public final EmailNotificationSettingsState state;

    public NotificationToggleHandler(EmailNotificationSettingsViewModel emailNotificationSettingsViewModel, EmailNotificationSettingsState emailNotificationSettingsState, int action) {
        this.action = action;
        this.viewModel = emailNotificationSettingsViewModel;
        this.state = emailNotificationSettingsState;
    }

    @Override
    public final Object invoke(Object bool) {
        String message;
        switch (this.action) {
            case 0:
                AppNavigator appNavigator = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper = this.viewModel.emailSettingsMapper;
                // The state holds the value from before the toggle, so its negation is the value
                // being switched to and picks the enabled or disabled text. For example,
                // newSignupReferral false gives newSignupReferralEnabled true and the enabled message.
                boolean newSignupReferralEnabled = !this.state.newSignupReferral;
                Context context = emailSettingsMapper.context;
                if (newSignupReferralEnabled) {
                    message = context.getString(R.string.new_signup_referral_enabled_text);
                } else {
                    message = context.getString(R.string.new_signup_referral_disabled_text);
                }
                AppNavigator.showMessage(appNavigator, message);
                // The update objects differ per case: TopicFilter 3, 4, 5, 2, 1 and 6 for cases 0,
                // 2, 3, 4, 5 and default. Keep each number paired with its case when editing.
                this.viewModel.observeViewState(new TopicFilter(3));
                break;
            case 1:
                // Same steps as case 0, applied to the new followers summary flag.
                AppNavigator appNavigator2 = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper2 = this.viewModel.emailSettingsMapper;
                boolean newFollowersSummaryEnabled = !this.state.newFollowersSummary;
                Context context2 = emailSettingsMapper2.context;
                if (newFollowersSummaryEnabled) {
                    message = context2.getString(R.string.new_followers_summary_enabled_text);
                } else {
                    message = context2.getString(R.string.new_followers_summary_disabled_text);
                }
                AppNavigator.showMessage(appNavigator2, message);
                // Case 1 alone sends a SettingsStateUpdate instead of a TopicFilter.
                this.viewModel.observeViewState(new SettingsStateUpdate(25));
                break;
            case 2:
                AppNavigator appNavigator3 = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper3 = this.viewModel.emailSettingsMapper;
                // As with the other cases, a sales notification currently off makes this true and
                // selects the enabled text.
                boolean salesNotificationEnabled = !this.state.salesNotification;
                Context context3 = emailSettingsMapper3.context;
                if (salesNotificationEnabled) {
                    message = context3.getString(R.string.sales_notification_enabled_text);
                } else {
                    message = context3.getString(R.string.sales_notification_disabled_text);
                }
                AppNavigator.showMessage(appNavigator3, message);
                this.viewModel.observeViewState(new TopicFilter(4));
                break;
            case 3:
                AppNavigator appNavigator4 = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper4 = this.viewModel.emailSettingsMapper;
                // The friend request flag is negated in the same way before choosing its text.
                boolean friendRequestNotificationsEnabled = !this.state.friendRequestNotifications;
                Context context4 = emailSettingsMapper4.context;
                if (friendRequestNotificationsEnabled) {
                    message = context4.getString(R.string.friend_request_notifications_enabled_text);
                } else {
                    message = context4.getString(R.string.friend_request_notifications_disabled_text);
                }
                AppNavigator.showMessage(appNavigator4, message);
                this.viewModel.observeViewState(new TopicFilter(5));
                break;
            case 4:
                AppNavigator appNavigator5 = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper5 = this.viewModel.emailSettingsMapper;
                // A new message flag that is true before the toggle gives false here and the
                // disabled text.
                boolean newMessageNotificationsEnabled = !this.state.newMessageNotifications;
                Context context5 = emailSettingsMapper5.context;
                if (newMessageNotificationsEnabled) {
                    message = context5.getString(R.string.new_message_notification_enabled_text);
                } else {
                    message = context5.getString(R.string.new_message_notification_disabled_text);
                }
                AppNavigator.showMessage(appNavigator5, message);
                this.viewModel.observeViewState(new TopicFilter(2));
                break;
            case 5:
                AppNavigator appNavigator6 = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper6 = this.viewModel.emailSettingsMapper;
                // Sales summary follows the same negate-then-pick rule.
                boolean salesSummaryEnabled = !this.state.salesSummary;
                Context context6 = emailSettingsMapper6.context;
                if (salesSummaryEnabled) {
                    message = context6.getString(R.string.sales_summary_enabled_text);
                } else {
                    message = context6.getString(R.string.sales_summary_disabled_text);
                }
                AppNavigator.showMessage(appNavigator6, message);
                this.viewModel.observeViewState(new TopicFilter(1));
                break;
            // default catches every action outside 0–5, so an unexpected value toggles login
            // notifications rather than failing.
            default:
                AppNavigator appNavigator7 = this.viewModel.settingsHost;
                EmailSettingsMapper emailSettingsMapper7 = this.viewModel.emailSettingsMapper;
                boolean loginNotificationsEnabled = !this.state.loginNotifications;
                Context context7 = emailSettingsMapper7.context;
                if (loginNotificationsEnabled) {
                    message = context7.getString(R.string.login_notifications_enabled_text);
                } else {
                    message = context7.getString(R.string.login_notifications_disabled_text);
                }
                AppNavigator.showMessage(appNavigator7, message);
                this.viewModel.observeViewState(new TopicFilter(6));
                break;
        }
        // Unit is returned whichever case ran.
        return Unit.INSTANCE;
    }
}
