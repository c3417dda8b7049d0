package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import java.util.concurrent.TimeUnit

import unnamed.ActionDispatcher
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.CountdownPredicate
import unnamed.Disposable
import unnamed.FanRepository
import unnamed.IoSchedulerHolder
import unnamed.MainSchedulerHolder
import unnamed.MultiCallbackHandler
import unnamed.Observable
import unnamed.ObservableValue
import unnamed.TickMapper
import unnamed.TwoFaInputViewState
import unnamed.VideoCallResultHandler
import unnamed.ViewModelRunnable

class SettingsSecurityTwoFaInputViewModel(
    val appComponent: AudioStoreRepository2,
    private val preferences: AudioStoreRepository2,
    private val navigator: AudioStoreRepository2,
    private val codeMapper: FanRepository,
    private val settingsHost: AppNavigator
) : BaseViewModel<TwoFaInputViewState>() {

    /**
     * Holds the latest code; onCleared resets it to an empty string.
     */
    val codeSubject = ObservableValue<String>(0)
    val codeObservable: ObservableValue<String> = codeSubject
    private var countdownSubscription: Disposable? = null

    /**
     * Disposing stops the countdown ticks once the view model is cleared; nulling it keeps a
     * disposed subscription from being reused.
     */
    override fun onCleared() {
        super.onCleared()
        countdownSubscription?.dispose()
        countdownSubscription = null
        codeSubject.setValue("")
    }

    override fun createInitialState(): TwoFaInputViewState {
        return TwoFaInputViewState().apply {
            displayWrongCodeError = false
            inputCode = ""
            displayResendCodeError = false
            isLoading = false
        }
    }

    fun setLoading(isLoading: Boolean) {
        viewState { it.isLoading = isLoading }
    }

    /**
     * Any earlier countdown is disposed first, so repeated calls never leave two timers running.
     */
    fun startCountdown() {
        countdownSubscription?.dispose()
        // Ticks once per second and stops when CountdownPredicate fails. Ticks pass through
        // TickMapper and arrive on the main thread; completion goes to ViewModelRunnable.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
            .takeWhile(CountdownPredicate(0))
            .map(TickMapper(0))
            .observeOn(MainSchedulerHolder.get())
            .subscribeOn(IoSchedulerHolder.io)
            .subscribe(
                ActionDispatcher(this, 5),
                MultiCallbackHandler.ERROR_HANDLER,
                ViewModelRunnable(this, 1)
            )
    }

    /**
     * Updates the view state through VideoCallResultHandler with the given flag.
     */
    fun setResending(isResending: Boolean) {
        viewState(VideoCallResultHandler(isResending, 13))
    }
}
