package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaInputCodeBody
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaInputResponse
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

import unnamed.ActionDispatcher
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.CountdownPredicate
import unnamed.EventChannel
import unnamed.FanRepository
import unnamed.MultiCallbackHandler
import unnamed.ObservableValue
import unnamed.TickMapper
import unnamed.TwoFaInputErrorHandler
import unnamed.TwoFaInputViewState
import unnamed.VideoCallResultHandler
import unnamed.ViewModelRunnable

class SettingsSecurityTwoFaInputViewModel(
    val appComponent: AudioStoreRepository2,
    private val preferences: AudioStoreRepository2,
    private val navigator: AudioStoreRepository2,
    private val codeMapper: FanRepository,
    val settingsHost: AppNavigator
) : BaseViewModel<TwoFaInputViewState>() {

    /**
     * Holds the latest code; onCleared resets it to an empty string.
     */
    val codeSubject = ObservableValue<String>(0)
    val codeObservable: ObservableValue<String> = codeSubject
    private var countdownSubscription: Disposable? = null

    /** One-off events for the screen, such as the end of the code's countdown. */
    val events = EventChannel<Any>()

    fun sendEvent(event: Any) {
        events.send(event)
    }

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
        return TwoFaInputViewState(
            isLoading = false,
            inputCode = "",
            displayWrongCodeError = false,
            displayResendCodeError = false
        )
    }

    fun setLoading(isLoading: Boolean) {
        updateState { it.isLoading = isLoading }
    }

    /** Shows or hides the wrong-code error under the code inputs. */
    fun setErrorVisible(visible: Boolean) {
        updateState { it.displayWrongCodeError = visible }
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
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ActionDispatcher(this, 5),
                MultiCallbackHandler.LOG_ERROR,
                ViewModelRunnable(this, 1)
            )
    }

    /**
     * Updates the view state through VideoCallResultHandler with the given flag.
     */
    fun setResending(isResending: Boolean) {
        observeViewState(VideoCallResultHandler(isResending, 13))
    }

    /** Stops the countdown, as when the screen's view goes away. */
    fun stopCountdown() {
        countdownSubscription?.dispose()
        countdownSubscription = null
    }

    /**
     * Asks for a new code by e-mail and starts the countdown again once it is sent; a failed
     * request shows the resend error.
     */
    fun resendCountdownCode() {
        setResending(true)
        subscribeWithCallbacks(appComponent.api.service.initializeEmailTwoFaSetup(), {
            setResending(false)
            updateState { it.displayResendCodeError = false }
            startCountdown()
        }, {
            setResending(false)
            updateState { it.displayResendCodeError = true }
        })
    }

    /** Confirms the code sent by SMS to [phoneNumber]; [onVerified] runs once the code is accepted. */
    fun switchSmsToSecurityTwoFaChangePhone(phoneNumber: String, code: String, onVerified: () -> Unit) {
        verify(preferences.api.service.verifySmsTwoFaCode(TwoFaInputCodeBody(code, phoneNumber = phoneNumber)), code, 2, onVerified)
    }

    /** Confirms a code of the authenticator app. */
    fun switchSmsToSecurityTwoFaChangeMfa(code: String, onVerified: () -> Unit) {
        verify(navigator.api.service.verifyTotpCode(TwoFaInputCodeBody(code)), code, 0, onVerified)
    }

    /** Confirms the code sent by e-mail for [key] (the set-up's key). */
    fun switchSmsToSecurityTwoFaChangeEmail(key: String?, code: String, onVerified: () -> Unit) {
        verify(appComponent.api.service.verifyEmailTwoFaCode(TwoFaInputCodeBody(code, key = key)), code, 1, onVerified)
    }

    /**
     * Shows loading while the code is checked. An accepted code hides the error and runs
     * [onVerified]; a refused one (or a failed request) shows the wrong-code error.
     */
    private fun verify(request: Single<SecurityTwoFaInputResponse>, code: String, errorType: Int, onVerified: () -> Unit) {
        setLoading(true)
        setErrorVisible(false)
        subscribeWithCallbacks(request, { response ->
            setLoading(false)
            if (response.success == true) {
                onVerified()
            } else {
                setErrorVisible(true)
            }
        }, TwoFaInputErrorHandler(this, code, errorType))
    }
}
