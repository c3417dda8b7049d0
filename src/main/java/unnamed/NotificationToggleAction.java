/*
 * Kotlin callback whose behaviour is picked by settingIndex. Index 0 takes an
 * InternalNotificationsResponse and passes it into a state update. Every other index takes a
 * NotificationSettingsEvent, calls observeViewState with its own TopicFilter code, then sends an
 * update request for one notification type. The request flips that type's current flag, and its
 * result goes to a NotificationSettingUpdateHandler built with the same event. The callback always
 * returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.InternalNotificationsSettingType;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateInternalNotificationSettingsBody;
import com.valvodor.loyalfanscreator.usersettingslib.response.InternalNotificationsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationToggleAction implements Function1 {
    /**
     * Index 0 applies a response; 1 is replies, 2 tips, 3 subscribers, 4 reactions and 5 sales;
     * any other value, negatives included, falls to comments.
     */
    public final int settingIndex;
    public final InternalNotificationSettingsViewModel viewModel;

    public NotificationToggleAction(InternalNotificationSettingsViewModel settingsViewModel, int settingIndex) {
        this.settingIndex = settingIndex;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        InternalNotificationSettingsViewModel viewModel = this.viewModel;
        switch (this.settingIndex) {
            case 0: {
                // The cast throws ClassCastException if the argument is of another type;
                // getClass() then throws NullPointerException on null before any state is touched.
                InternalNotificationsResponse internalNotificationsResponse = (InternalNotificationsResponse) obj;
                internalNotificationsResponse.getClass();
                // SwitchLambda3 carries the response and its selector 23 into updateState.
                viewModel.updateState(new SwitchLambda3(internalNotificationsResponse, 23));
                break;
            }
            case 1: {
                NotificationSettingsEvent notificationSettingsEvent = (NotificationSettingsEvent) obj;
                notificationSettingsEvent.getClass();
                // The view-state call happens before the request is built, so it runs even if a
                // later null check throws.
                viewModel.observeViewState(new TopicFilter(24));
                AudioStoreRepository2 audioStoreRepository2 = viewModel.navigator;
                String type = InternalNotificationsSettingType.REPLIES.getType();
                // The request asks for the opposite of the current flag: if repliesEnabled is
                // true, enabled is false and replies are switched off.
                boolean enabled = !notificationSettingsEvent.repliesEnabled;
                // These getClass() calls act as null checks on the type string, the repository and
                // its api, so a missing one throws before the request is made.
                type.getClass();
                audioStoreRepository2.getClass();
                final SettingsApi api = audioStoreRepository2.api;
                api.getClass();
                // The handler code does not follow the case number: case 1 uses 2, case 2 uses 3,
                // case 3 uses 4, case 4 uses 1, case 5 uses 0 and the default uses 5. Keep each
                // pairing when editing a case.
                BaseViewModel.subscribeWithDefaults(viewModel,
                        api.service.updateInternalNotificationSettings(new UpdateInternalNotificationSettingsBody(type, enabled)),
                        new NotificationSettingUpdateHandler(viewModel, notificationSettingsEvent, 2), null);
                break;
            }
            case 2: {
                NotificationSettingsEvent notificationSettingsEvent = (NotificationSettingsEvent) obj;
                notificationSettingsEvent.getClass();
                viewModel.observeViewState(new TopicFilter(26));
                AudioStoreRepository2 audioStoreRepository2 = viewModel.navigator;
                String type = InternalNotificationsSettingType.TIPS.getType();
                // Same steps as the replies case, but for tips, and it flips tipsEnabled.
                boolean enabled = !notificationSettingsEvent.tipsEnabled;
                type.getClass();
                audioStoreRepository2.getClass();
                final SettingsApi api = audioStoreRepository2.api;
                api.getClass();
                BaseViewModel.subscribeWithDefaults(viewModel,
                        api.service.updateInternalNotificationSettings(new UpdateInternalNotificationSettingsBody(type, enabled)),
                        new NotificationSettingUpdateHandler(viewModel, notificationSettingsEvent, 3), null);
                break;
            }
            case 3: {
                NotificationSettingsEvent notificationSettingsEvent = (NotificationSettingsEvent) obj;
                notificationSettingsEvent.getClass();
                viewModel.observeViewState(new TopicFilter(27));
                AudioStoreRepository2 audioStoreRepository2 = viewModel.navigator;
                String type = InternalNotificationsSettingType.SUBSCRIBERS.getType();
                // Same steps for subscribers; enabled is the inverse of subscribersEnabled.
                boolean enabled = !notificationSettingsEvent.subscribersEnabled;
                type.getClass();
                audioStoreRepository2.getClass();
                final SettingsApi api = audioStoreRepository2.api;
                api.getClass();
                BaseViewModel.subscribeWithDefaults(viewModel,
                        api.service.updateInternalNotificationSettings(new UpdateInternalNotificationSettingsBody(type, enabled)),
                        new NotificationSettingUpdateHandler(viewModel, notificationSettingsEvent, 4), null);
                break;
            }
            case 4: {
                NotificationSettingsEvent notificationSettingsEvent = (NotificationSettingsEvent) obj;
                notificationSettingsEvent.getClass();
                viewModel.observeViewState(new TopicFilter(23));
                AudioStoreRepository2 audioStoreRepository2 = viewModel.navigator;
                String type = InternalNotificationsSettingType.REACTIONS.getType();
                // Same steps for reactions; enabled is the inverse of reactionsEnabled.
                boolean enabled = !notificationSettingsEvent.reactionsEnabled;
                type.getClass();
                audioStoreRepository2.getClass();
                final SettingsApi api = audioStoreRepository2.api;
                api.getClass();
                BaseViewModel.subscribeWithDefaults(viewModel,
                        api.service.updateInternalNotificationSettings(new UpdateInternalNotificationSettingsBody(type, enabled)),
                        new NotificationSettingUpdateHandler(viewModel, notificationSettingsEvent, 1), null);
                break;
            }
            case 5: {
                NotificationSettingsEvent notificationSettingsEvent = (NotificationSettingsEvent) obj;
                notificationSettingsEvent.getClass();
                viewModel.observeViewState(new TopicFilter(22));
                AudioStoreRepository2 audioStoreRepository2 = viewModel.navigator;
                String type = InternalNotificationsSettingType.SALES.getType();
                // Same steps for sales; enabled is the inverse of salesEnabled.
                boolean enabled = !notificationSettingsEvent.salesEnabled;
                type.getClass();
                audioStoreRepository2.getClass();
                final SettingsApi api = audioStoreRepository2.api;
                api.getClass();
                BaseViewModel.subscribeWithDefaults(viewModel,
                        api.service.updateInternalNotificationSettings(new UpdateInternalNotificationSettingsBody(type, enabled)),
                        new NotificationSettingUpdateHandler(viewModel, notificationSettingsEvent, 0), null);
                break;
            }
            default: {
                NotificationSettingsEvent notificationSettingsEvent = (NotificationSettingsEvent) obj;
                notificationSettingsEvent.getClass();
                viewModel.observeViewState(new TopicFilter(28));
                AudioStoreRepository2 audioStoreRepository2 = viewModel.navigator;
                String type = InternalNotificationsSettingType.COMMENTS.getType();
                // Same steps for comments; enabled is the inverse of commentsEnabled.
                boolean enabled = !notificationSettingsEvent.commentsEnabled;
                type.getClass();
                audioStoreRepository2.getClass();
                final SettingsApi api = audioStoreRepository2.api;
                api.getClass();
                BaseViewModel.subscribeWithDefaults(viewModel,
                        api.service.updateInternalNotificationSettings(new UpdateInternalNotificationSettingsBody(type, enabled)),
                        new NotificationSettingUpdateHandler(viewModel, notificationSettingsEvent, 5), null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
