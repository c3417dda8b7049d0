package com.valvodor.loyalfanscreator.viewmodel.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.AppLogger

/**
 * Base ViewModel that keeps its Rx subscriptions in a [CompositeDisposable]
 */
open class BaseLFViewModel : ViewModel() {
    /**
     * Every helper below adds its subscription here, so one dispose in onCleared cancels them all.
     */
    val disposables = CompositeDisposable()
    val _loadingEvent = MutableLiveData<Boolean>()
    val loadingEventLive = _loadingEvent

    /**
     * Disposes all subscriptions when ViewModel is cleared
     */
    override fun onCleared() {
        // Subclasses that override onCleared must call super, or their subscriptions keep running.
        disposables.dispose()
    }

    /**
     * Subscribes to an API call with default success/error handling
     */
    fun subscribeDefault(
        call: Single<*>
    ) {
        // Each helper moves delivery to the main thread before subscribing, so callbacks may
        // update observable state.
        val disposable = observeOnMainThreadSingle(call)
            .subscribe({ }, { AppLogger.error(it, "request failed") })

        disposables.add(disposable)
    }

    /**
     * Subscribes to an API call with only success callback and default error handling
     */
    fun subscribeWithSuccess(
        call: Single<*>,
        onSuccess: (Any?) -> Unit
    ) {
        val disposable = observeOnMainThreadSingle(call)
            .subscribe({ onSuccess(it) }, { AppLogger.error(it, "request failed") })
        disposables.add(disposable)
    }

    /**
     * Subscribes to an API call with both success and error callbacks
     */
    fun subscribeWithResult(
        call: Single<*>,
        onSuccess: (Any?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val disposable = observeOnMainThreadSingle(call)
            .subscribe({ onSuccess(it) }, { onError(it) })

        disposables.add(disposable)
    }

    /**
     * Observes the flow on the main thread and passes each item to [onCollect]
     */
    fun collectFlow(
        flow: Flowable<*>,
        onCollect: (Any?) -> Unit
    ) {
        // onCollect runs as a side effect for each item before the subscriber sees it. Errors are
        // logged and completion is ignored.
        val disposable = flow.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onCollect(it) }
            .subscribe({ }, { AppLogger.error(it, "stream failed") })
        disposables.add(disposable)
    }

    /**
     * Runs the call with the loading flag raised until it ends; its result goes to [onSuccess],
     * a failure only to the log.
     */
    fun boomerangWithStates(call: Single<*>, onSuccess: (Any?) -> Any?) {
        setLoading(true)
        val disposable = observeOnMainThreadSingle(call)
            .doFinally { setLoading(false) }
            .subscribe({ onSuccess(it) }, { AppLogger.error(it, "request failed") })
        disposables.add(disposable)
    }

    /**
     * Runs the call and hands its result or failure to the given consumers.
     */
    fun subscribe(call: Single<*>, onSuccess: Consumer<in Any>, onError: Consumer<in Throwable>) {
        disposables.add(observeOnMainThreadSingle(call).subscribe(onSuccess, onError))
    }

    fun subscribe(call: Completable, onComplete: io.reactivex.rxjava3.functions.Action, onError: Consumer<in Throwable>) {
        disposables.add(
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete, onError)
        )
    }

    /**
     * Runs the call for its effect only; a failure goes to the log.
     */
    fun launch(call: Single<*>) {
        subscribeDefault(call)
    }

    fun launch(call: Completable) {
        disposables.add(
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { AppLogger.error(it, "request failed") })
        )
    }

    /**
     * Shows/hides loading state
     */
    fun setLoading(isLoading: Boolean) {
        // This only publishes the flag. No helper clears it automatically.
        _loadingEvent.value = isLoading
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeOnMainThreadSingle(call: Single<*>): Single<Any> =
        (call as Single<Any>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
