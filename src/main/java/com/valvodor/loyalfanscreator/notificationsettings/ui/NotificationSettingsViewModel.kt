package com.valvodor.loyalfanscreator.notificationsettings.ui

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.notificationsettingslib.model.RegisterTokenBody

import unnamed.AndroidResourceHelper
import unnamed.ApiHolder2
import unnamed.AppNavigator
import unnamed.CallableSingle
import unnamed.CombinedSingle
import unnamed.Dispatcher
import unnamed.FallbackSingle
import unnamed.MappedSingle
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
        // screen then goes back. The return keeps the registration path from also running.
        if (!notificationPreferences.notificationsEnabled()) {
            CallableSingle(settingsLoader::getAllNotifications, 0)
                .subscribeWithDefaults(
                    onNext = {
                        navigator.getBackToPrevious()
                    }
                )
            return
        }

        // The same token fills both push_token and raw_push_token in the request body.
        val token = pushService.tokenProvider.getPushToken()
        // A failed token registration still lets the settings load.
        val registration = FallbackSingle(
            MappedSingle(
                pushService.api.registerToken(RegisterTokenBody(token, token))
                    .mapWith(MultiFunction.NOTIFICATION_CONFIGS),
                { pushService.onTokenRegistered(it) },
                0
            ),
            { Unit },
            null
        )
        // zip waits for both registration and settings loading before going back. Since
        // registration falls back to Unit, only a loading failure keeps navigation from happening.
        CombinedSingle.zip(
            registration,
            CallableSingle(settingsLoader::getAllNotifications, 0)
        ) { _, _ ->
            navigator.getBackToPrevious()
        }
            .subscribeWithDefaults()
    }

    /**
     * The state starts as loading with every flag false. gmsInstalled is read once, when the state
     * is created.
     */
    override fun createInitialState(): NotificationSettingsState {
        return NotificationSettingsState(
            isLoading = true,
            notificationsToAdd = false,
            notificationsToRemove = false,
            configs = false,
            hasDefaultEmailSettings = false,
            gmsInstalled = notificationPreferences.isGmsInstalled()
        )
    }

    fun showSettingsRestrictedDialog() {
        val title = resourceProvider.context.getString(R.string.settings_restricted_title)
        val text = resourceProvider.context.getString(R.string.settings_restricted_text)
        val goToSettings = resourceProvider.context.getString(R.string.go_to_settings)
        val cancel = resourceProvider.context.getString(R.string.cancel_button)
        // Cancel returns to the previous screen. Confirming opens the app settings instead.
        dialogPresenter.showAlertDialog(title, text, goToSettings, cancel) { isOk ->
            if (isOk) {
                navigator.openAppSettings()
            } else {
                navigator.getBackToPrevious()
            }
        }
    }
}
