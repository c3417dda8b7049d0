package com.valvodor.loyalfanscreator.viewmodel

import android.util.Patterns
import com.valvodor.loyalfanscreator.model.body.ResetPasswordBody
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.CallbackSubscriber
import unnamed.ConversationRepository
import unnamed.EventChannel
import unnamed.Disposable
import unnamed.LoginFormState
import unnamed.MultiTaskWorker
import unnamed.NoopCompletion
import unnamed.ObservableValue
import unnamed.RxBase
import unnamed.ResponseMapper5
import unnamed.AppNavigator
import unnamed.TwoFaConfigResult
import unnamed.VideoStoreApi2
import unnamed.ResetSuccessHandler
import unnamed.ResetErrorHandler
import unnamed.ResourceHub

class LoginViewModel(
    val authRepository: ConversationRepository,
    val apiClient: VideoStoreApi2,
    val sessionStore: MultiTaskWorker,
    val tracker: ResourceHub,
    val eventBus: AppNavigator
) : BaseLFViewModel() {

    val _resetState = ObservableValue<Resource<Boolean>>(0)
    val resetStateLive = _resetState

    val _emailErrorEvent = EventChannel<LoginFormState>()
    val emailErrorEventLive = _emailErrorEvent

    val _resetResultEvent = EventChannel<Unit>()
    val resetResultEventLive = _resetResultEvent

    val _loadingState = ObservableValue<Boolean>(0)
    val loadingStateLive: ObservableValue<Boolean> = _loadingState

    val _errorEvent = EventChannel<String>()
    val errorEventLive = _errorEvent

    val _twoFaState = ObservableValue<Boolean>(0)

    val _emailText = ObservableValue<String?>(0)
    val emailTextLive: ObservableValue<String?> = _emailText

    var pendingRequest: TwoFaConfigResult? = null

    var resetSubscription: Disposable? = null
    /**
     * The base onCleared disposes only disposables. resetSubscription is held in a separate field,
     * so it is disposed and nulled here on its own.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancel manually
        resetSubscription?.dispose()
        resetSubscription = null

        // Reset UI state
        _emailText.value = ""
    }

    /**
     * The email is checked against Android's email pattern before any request is made. A failing
     * address emits LoginFormState(false, 4) and returns without calling the API.
     */
    fun requestPasswordReset(email: String) {

        val emailPattern = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (emailPattern.not()) {
            _emailErrorEvent.value = LoginFormState(false, 4)
            return
        }

        // A valid address emits LoginFormState(true, 6) before the request is subscribed.
        _emailErrorEvent.value = LoginFormState(true, 6)

        // The response is mapped by apiResponseTrueMapper3, then observed on the main thread.
        // ResetSuccessHandler and ResetErrorHandler both receive this view model.
        val flow = RxBase.observeOnMainThread(
            apiClient.api.resetPassword(ResetPasswordBody(email))
                .map(ResponseMapper5.apiResponseTrueMapper3)
        )
        val subscriber = CallbackSubscriber(
            ResetSuccessHandler(this, 0),
            ResetErrorHandler(this, 1),
            NoopCompletion.INSTANCE
        )
        flow.subscribe(subscriber)
        // Clearing the view model cancels a reset request that is still in flight.
        disposables.add(subscriber)
    }

}
