package com.valvodor.loyalfanscreator.viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.body.ResetPasswordBody
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.DataRepository
import unnamed.LoginFormState
import unnamed.TwoFaConfigResult
import unnamed.ResetSuccessHandler
import unnamed.ResetErrorHandler

/**
 * State of the login screens: LoginActivity and its LoginFragment share one instance.
 */
class LoginViewModel(
    val authRepository: DataRepository,
) : BaseLFViewModel() {

    /** App-update events for LoginActivity (LoginResultHandler 1). */
    val _appUpdateEvent = MutableLiveData<Any?>()
    val appUpdateEventLive = _appUpdateEvent

    /** The form's state: loading, and the message of a field the form refuses. */
    val _formState = MutableLiveData<LoginFormState>()
    val formStateLive = _formState

    val _resetResultEvent = MutableLiveData<Unit>()
    val resetResultEventLive = _resetResultEvent

    /** The two-factor method the code is asked for. */
    val _twoFaMethod = MutableLiveData<String>()
    val twoFaMethodLive: MutableLiveData<String> = _twoFaMethod

    /** The server's message for a login or reset it refused; empty when it sent none. */
    val _errorEvent = MutableLiveData<String>()
    val errorEventLive = _errorEvent

    val _twoFaState = MutableLiveData<Boolean>()

    /** True once the user is signed in; LoginActivity then opens the main menu. */
    val loggedInState = MutableLiveData<Boolean>()

    val _emailText = MutableLiveData<String?>()
    val emailTextLive: MutableLiveData<String?> = _emailText

    var pendingRequest: TwoFaConfigResult? = null

    var resetSubscription: Disposable? = null

    /** The running countdown of an emailed code, and its text. */
    var codeCountdownDisposable: Disposable? = null
    val codeCountdownText = MutableLiveData<String>()

    /**
     * The base onCleared disposes only disposables. resetSubscription is held in a separate field,
     * so it is disposed and nulled here on its own.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancel manually
        resetSubscription?.dispose()
        resetSubscription = null
        codeCountdownDisposable?.dispose()
        codeCountdownDisposable = null

        // Reset UI state
        _emailText.value = ""
    }

    /**
     * The email is checked against Android's email pattern before any request is made. A failing
     * address emits the form's email error and returns without calling the API.
     */
    fun requestPasswordReset(email: String) {

        if (Patterns.EMAIL_ADDRESS.matcher(email).matches().not()) {
            _formState.value = LoginFormState(false, usernameError = R.string.login_email_invalid_error_text)
            return
        }

        // A valid address emits the loading state before the request is subscribed.
        _formState.value = LoginFormState(true)

        // The answer is observed on the main thread. ResetSuccessHandler and ResetErrorHandler
        // both receive this view model.
        val subscription = authRepository.api.resetPassword(ResetPasswordBody(email))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetSuccessHandler(this, 0), ResetErrorHandler(this, 1))
        // Clearing the view model cancels a reset request that is still in flight.
        resetSubscription?.dispose()
        resetSubscription = subscription
        disposables.add(subscription)
    }

}
