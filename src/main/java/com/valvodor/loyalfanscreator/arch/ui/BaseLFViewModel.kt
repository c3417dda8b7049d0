package com.valvodor.loyalfanscreator.arch.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.core.Single
import unnamed.EventChannel
import unnamed.ViewModelMarker
import unnamed.observeOnMainThread
import unnamed.observeOnMainThreadSingle

@ViewModelMarker
open class BaseLFViewModel: ViewModel() {

    /**
     * Every subscription made here is collected in this bag and disposed together in onCleared.
     */
    val disposables = CompositeDisposable()

    private val stateSubject = EventChannel<Any>()


    /**
     *  Observe this subject to check for view state
     */
    val state = stateSubject

    private val eventSubject = EventChannel<Any>()

    val event = eventSubject

    private val errorSubject = EventChannel<Any>()


    val error = errorSubject

    private val loadingSubject = EventChannel<Any>()

    protected fun <T : Any> launchFlow(pi: Flowable<T>, subscription: (T) -> Unit) {
        // The error and completion handlers are empty. Only emitted items reach subscription.
        disposables.add(pi.observeOnMainThread().map { subscription(it) }.subscribe({ }, { }, { }))
    }

    /**
     *  You can simply subscribe to the Single object. Also recommended for one time API calls
     *  @param apiSingle The Single that wraps the returned call
     */
    fun <T : Any> subscribeTo(apiSingle: Single<T>) {
        // Both the result and any error are discarded. Only the disposable is kept for onCleared.
        disposables.add(apiSingle.observeOnMainThreadSingle()
            .subscribe({ }, { }))
    }


    fun <T : Any> subscribeWithValue(apiSingle: Single<T>, subscription: (T) -> Unit) {
        disposables.add(apiSingle.observeOnMainThreadSingle()
            .subscribe({ t -> subscription(t)}, { }))
    }

    /**
     *  You can simply subscribe to the Single object. Also recommended for one time API calls
     *  @param apiSingle The Single that wraps the returned call
     *  @param onSuccess Receives the result when the API call is successful.
     *  @param onError Receives the exception error.
     */
    fun <T : Any> subscribeWithResult(apiSingle: Single<T>, onSuccess: (t: T) -> Any?, onError: (Throwable) -> Any?) {
        // Success and error are both forwarded. The subscription is disposed with the rest in
        // onCleared.
        disposables.add(apiSingle.observeOnMainThreadSingle()
            .subscribe({ t-> onSuccess(t)}, { t-> onError(t) } ))
    }

    override fun onCleared() {
        // Ends every subscription added through the helpers above.
        disposables.dispose()
    }

    fun setLoading(enable: Boolean) {
        stateSubject.emit(enable)
    }

    // Observe this to build the view with freshly loaded data
    protected fun <T : Any> collectFlow(upstream: Observable<T>, subscription: T.() -> Unit) {
        disposables.add(upstream.observeOnMainThread().map { e -> e.subscription() }.subscribe({ }, { }, { }))
    }


    protected fun <T : Any> collectFlowWithError(upstream: Observable<T>, statement: T.() -> Unit, error: Throwable.() -> Unit) {
        // Unlike collectFlow, failures reach the error callback, with the Throwable as receiver.
        disposables.add(upstream.observeOnMainThread().map { it.statement() }.subscribe({ }, { it.error() }, { }))
    }

    open fun restoreState(bundle: Bundle?) {

    }

    open fun onStart() { }



    open fun onFirstLoad() { }
}
