package com.valvodor.loyalfanscreator.viewmodel.base

import unnamed.ApiCall2
import unnamed.CompositeDisposable
import unnamed.ConsumerAdapter
import unnamed.ErrorCallbacks
import unnamed.ErrorHandlers
import unnamed.EventChannel
import unnamed.ModelBase
import unnamed.Observable
import unnamed.OnEachObservable
import unnamed.ResponseMapper
import unnamed.RxBase
import unnamed.ResponseMapper3
import unnamed.CallbackSubscriber
import unnamed.NoopCompletion
import unnamed.SuccessCallbacks

/**
 * Base ViewModel that keeps its Rx subscriptions in a [CompositeDisposable]
 */
open class BaseLFViewModel : ModelBase() {
    /**
     * Every helper below adds its subscription here, so one dispose in onCleared cancels them all.
     */
    val disposables = CompositeDisposable(0)
    val _loadingEvent = EventChannel<Boolean>()
    val loadingEventLive = _loadingEvent

    init {
        EventChannel<Any>()
        EventChannel<Any>()
        EventChannel<Any>()
    }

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
        call: ApiCall2
    ) {
        // Each helper moves delivery to the main thread before subscribing, so callbacks may
        // update observable state.
        val disposable = RxBase.observeOnMainThreadSingle(call)
            .subscribe(SuccessCallbacks.noOpConsumer, ErrorCallbacks.DEFAULT)

        disposables.add(disposable)
    }

    /**
     * Subscribes to an API call with only success callback and default error handling
     */
    fun subscribeWithSuccess(
        call: ApiCall2,
        onSuccess: (Any?) -> Unit
    ) {
        val disposable = RxBase.observeOnMainThreadSingle(call)
            .subscribe(
                ConsumerAdapter(0, onSuccess),
                ErrorHandlers.DEFAULT
            )
        disposables.add(disposable)
    }

    /**
     * Subscribes to an API call with both success and error callbacks
     */
    fun subscribeWithResult(
        call: ApiCall2,
        onSuccess: (Any?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val disposable = RxBase.observeOnMainThreadSingle(call)
            .subscribe(
                ConsumerAdapter(1, onSuccess),
                ConsumerAdapter(2, onError)
            )

        disposables.add(disposable)
    }

    /**
     * Observes the flow on the main thread and passes each item to [onCollect]
     */
    fun collectFlow(
        flow: Observable,
        onCollect: (Any?) -> Unit
    ) {
        // onCollect runs as a side effect for each item before the subscriber sees it. The
        // subscriber only null-checks items, routes errors to ResponseMapper.DEFAULT_ERROR and
        // ignores completion.
        val observed: Observable = OnEachObservable(RxBase.observeOnMainThread(flow), ConsumerAdapter(3, onCollect))
        val subscriber = CallbackSubscriber(
            ResponseMapper3.OBJECT_NULL_CHECK,
            ResponseMapper.DEFAULT_ERROR,
            NoopCompletion.INSTANCE
        )
        observed.subscribe(subscriber)
        disposables.add(subscriber)
    }

    /**
     * Shows/hides loading state
     */
    fun setLoading(isLoading: Boolean) {
        // This only publishes the flag. No helper clears it automatically.
        _loadingEvent.value = isLoading
    }

}
