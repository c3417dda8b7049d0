package com.valvodor.loyalfanscreator.notificationsettings.ui

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.notificationsettingslib.model.RegisterTokenBody

import unnamed.AndroidResourceHelper
import unnamed.ApiHolder2
import unnamed.AppNavigator
import unnamed.CaseDispatchFunction
import unnamed.MessageNotificationSettingsApi
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings
import io.reactivex.rxjava3.core.Single
import unnamed.Dispatcher
import unnamed.DispatchingLambda2
import unnamed.MultiFunction
import unnamed.NotificationSettingsState
import unnamed.NotificationStatusChecker
import unnamed.PostTaskHandler
import unnamed.SwitchingAdapter

class NotificationSettingsViewModel(
    val navigator: PostTaskHandler,
    val scheduler: ApiHolder2,
    val pushService: Dispatcher,
    val settingsLoader: SwitchingAdapter,
    val notificationPreferences: NotificationStatusChecker,
    val resourceProvider: AndroidResourceHelper,
    val dialogPresenter: AppNavigator
) : BaseViewModel<NotificationSettingsState>() {

    override fun reload() {
        super.reload()

        // With notifications off, the token is not registered; settings are only loaded, and the
        // screen then shows them. The return keeps the registration path from also running.
        if (!notificationPreferences.notificationsEnabled()) {
            subscribeWithDefaults(
                Single.fromCallable(settingsLoader::getAllNotifications),
                onSuccess = {
                    showSettings(it)
                }
            )
            return
        }

        // The same token fills both push_token and raw_push_token in the request body.
        val token = pushService.tokenProvider.getPushToken()
        // A failed token registration still lets the settings load.
        val registration: Single<Any> =
                (pushService.api as MessageNotificationSettingsApi).registerToken(RegisterTokenBody(token, token))
                    .map<Any> { MultiFunction.NOTIFICATION_CONFIGS.apply(it) as MessageNotificationSettings }
                    .map<Any> { pushService.onTokenRegistered(it as MessageNotificationSettings) }
                    .onErrorReturn { Unit }
        // zip waits for both registration and settings loading before showing the settings. Since
        // registration falls back to Unit, only a loading failure keeps them from being shown.
        subscribeWithDefaults(Single.zip(
            registration,
            Single.fromCallable(settingsLoader::getAllNotifications)
        ) { _, settings ->
            settings
        }, onSuccess = { showSettings(it) })
    }

    /** The loaded settings groups (private messages, then chat requests) end the loading state. */
    fun showSettings(settings: List<MessageNotificationSettings>) {
        updateState(CaseDispatchFunction(22, settings[0], settings[1]))
    }

    /**
     * The state starts as loading with every flag false. gmsInstalled is read once, when the state
     * is created.
     */
    override fun createInitialState(): NotificationSettingsState {
        return NotificationSettingsState(
            isLoading = true,
            privateMessagesAvailable = notificationPreferences.isPlayServicesInstalled(),
            privateMessagesEnabled = false,
            nonFollowerMessagesEnabled = false,
            chatRequestsEnabled = false,
            followerChatRequestsEnabled = false
        )
    }

    fun showSettingsRestrictedDialog() {
        val title = resourceProvider.context.getString(R.string.settings_restricted_title)
        val text = resourceProvider.context.getString(R.string.settings_restricted_text)
        val goToSettings = resourceProvider.context.getString(R.string.go_to_settings)
        val cancel = resourceProvider.context.getString(R.string.cancel_button)
        // Confirming opens the app's notification settings (DispatchingLambda2 kind 4).
        dialogPresenter.showAlertDialog(title, text, goToSettings, cancel, DispatchingLambda2(this, 4))
    }
}
