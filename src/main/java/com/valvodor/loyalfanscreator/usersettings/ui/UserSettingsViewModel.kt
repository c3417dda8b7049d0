package com.valvodor.loyalfanscreator.usersettings.ui

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.userlib.model.AppearanceType
import com.valvodor.loyalfanscreator.userlib.response.UserBalanceResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.BalanceState
import unnamed.DisplaySettingsDispatcher
import unnamed.DisplaySettingsRouter
import unnamed.AudioStoreRepository2
import unnamed.EventChannel
import unnamed.GroupRepository
import unnamed.LayoutProvider
import unnamed.LogoutManager
import unnamed.MainMenuFragment
import unnamed.StorageLocation
import unnamed.TaggedDispatcher
import unnamed.UserSettingsNavigator
import unnamed.UserSettingsConsumer
import unnamed.UserSettingsSaver
import unnamed.ViewEvent

/**
 * ViewModel for the user settings screen. Loads the current user and balance,
 * reads the debug preferences and switches the tabs of the main menu.
 */
class UserSettingsViewModel(
    @JvmField val navigator: AppNavigator,
    private val logoutManager: LogoutManager,
    private val userSettingsSaver: UserSettingsSaver,
    @JvmField val prefsHelper: AppPrefsCameraHelper,
    private val taggedDispatcher: TaggedDispatcher,
    private val settingsNavigator: UserSettingsNavigator,
    @JvmField val storageLocation: StorageLocation,
    private val groupRepository: GroupRepository,
    @JvmField val resourceHelper: AndroidResourceHelper,
    @JvmField val settingsRepository: AudioStoreRepository2,
    private val layoutProvider: LayoutProvider,
) : BaseViewModel<BalanceState>() {

    private val _secondaryEvents = EventChannel<Any>()
    val secondaryEvents = _secondaryEvents
    private val _logoutEvents = EventChannel<Any>()
    val logoutEvents = _logoutEvents

    /** The 2 s timer that resets the version-tap count (SettingsClickListener case 2). */
    @JvmField var debugObserver: Disposable? = null
    /** Taps on the version text toward unlocking the debug logs (seven unlock them). */
    @JvmField var retryCount = 0

    /** The screen's names for the two channels: the debug-log file to share (UserSettingsEventHandler 0) ... */
    val events = _secondaryEvents
    @JvmField val eventChannel = _secondaryEvents
    /** ... and what the screen tells the user: a go-live tap on a device that can't stream (armeabi only). */
    val messageEvents = _logoutEvents
    @JvmField val resultChannel = _logoutEvents

    private var loadingJob: Job? = null

    override fun reload() {
        super.reload()
        val newCounterInitialState = layoutProvider.value
        // isLoading always mirrors the layout provider's flow, starting from its current value.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            newCounterInitialState.asStateFlow().collect { loading ->
                setState {
                    copy(isLoading = loading)
                }
            }
        }

    }

    /**
     * Missing preference keys read as false. isFree starts true and the price stays null until the
     * balance arrives.
     */
    override fun createInitialState(): BalanceState {
        val shared = prefsHelper.primary
        val debugLogsEnabled = shared.getBoolean(".debugLogsEnabled.key", false)
        val debugLogsActivate = shared.getBoolean(".debugLogsActivate.key", false)
        val streamOnNgs = shared.getBoolean(".streamOnNgs.key", false)
        return BalanceState(
            isFree = true,
            subscriptionPrice = null,
            currency = null,
            subscriptionId = "",
            freeTrial = null,
            paid = null,
            debugLogsEnabled = debugLogsEnabled,
            debugLogsActivate = debugLogsActivate,
            subExpirationDate = "",
            showLogoutDialog = false,
            message = "",
            isLoading = false,
            balance = null,
            streamingNgsEnabled = streamOnNgs,
        )
    }

    override fun onStart() {
        val userActions = groupRepository.userActions
        // Only saved here, with no state change; the save (preferences, then the user's row) runs
        // as part of the request.
        subscribeWithDefaults(userActions.api.getMe().flatMap { user: UserMeResponse ->
            userActions.saveUser(user).map { user }
        })
        // The balance is saved and also copied into the state, with the subscription price it
        // holds; a price of 0 is a free subscription.
        subscribeWithDefaults(taggedDispatcher.userService.getBalance().doOnSuccess { balance: UserBalanceResponse ->
            taggedDispatcher.saveBalance(balance)
        }, { balance: UserBalanceResponse ->
            setState {
                copy(
                    balance = balance,
                    subscriptionPrice = balance.balance.subscriptionPrice,
                    isFree = balance.balance.subscriptionPrice == 0.0,
                )
            }
        })
    }

    /** Hands a one-shot request (the display settings update) to the view model's subscriptions. */
    fun execute(request: Single<*>) {
        subscribeWithDefaults(request)
    }

    /** Applies a change of the screen's state (ViewEvent 13 to 17). */
    fun emit(event: ViewEvent) {
        updateState(event)
    }

    /** Logs out (the logout confirmation); once the session is cleared the login screen opens. */
    fun logout() {
        subscribeWithDefaults(logoutManager.logout().map { true }, UserSettingsConsumer(this, 1)::accept)
    }

    /** The appearance rows: 0 light, 1 dark, 2 as the system; stored and applied at once. */
    fun setMode(mode: Int) {
        val appearance = AppearanceType.values()[mode].type
        prefsHelper.primary.edit().putString(DisplaySettingsRouter.APPEARANCE_KEY, appearance).apply()
        DisplaySettingsDispatcher().apply(appearance)
    }

    /**
     * Selects the bottom navigation tab of the main menu for the given index (0 to 3).
     */
    fun selectTab(index: Int) {
        // Does nothing unless the current activity is MainMenuActivity hosting a MainMenuFragment.
        val activity = navigator.activity as? MainMenuActivity ?: return
        val fragment = activity.supportFragmentManager.fragments
            .firstOrNull { it is MainMenuFragment } as? MainMenuFragment ?: return
        // Indices outside 0 to 3 leave the selected tab unchanged.
        when (index) {
            0 -> fragment.binding.bottomNavigation.selectedItemId = R.id.timelineMenu
            1 -> fragment.binding.bottomNavigation.selectedItemId = R.id.videostoreMenu
            2 -> fragment.binding.bottomNavigation.selectedItemId = R.id.messagesMenu
            3 -> fragment.binding.bottomNavigation.selectedItemId = R.id.notificationsMenu
        }
    }

}
