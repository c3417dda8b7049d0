package com.valvodor.loyalfanscreator.arch.ui

import unnamed.ApiCall
import unnamed.DeferredCall
import unnamed.DisposableBag
import unnamed.Observable
import unnamed.StateHolder
import unnamed.StateSource
import unnamed.ViewModelInstance
import unnamed.observeOnMainThread
import unnamed.observeOnMainThreadSingle

abstract class BaseViewModel<ViewState : Any> : ViewModelInstance() {

    protected var disposables = DisposableBag(0)

    /**
     *  Set [viewState] and provide its UI data
     */
    protected abstract fun createInitialState(): ViewState

    /**
     * Set by reload. Reading it through withViewState or observeViewState before then throws,
     * because it is lateinit.
     */
    lateinit var viewState: ViewState

    protected val stateSubject: StateHolder<ViewState?> = StateHolder(StateSource())

    open fun onCreated() { }

    open fun onStart() { }

    open fun onResume() { }

    override fun onCleared() {
        disposables.dispose()
    }

    protected fun withViewState(consume: ViewState.() -> Unit) {
        viewState.consume()
    }

    protected open fun reload() {
        disposables = DisposableBag(0)
        val initialState = createInitialState()
        // Assigned before the emit, so observers that read viewState see the new state.
        viewState = initialState
        stateSubject.onNext(initialState)
    }

    /**
     *  You can simply subscribe to the Single object. Also recommended for one time API calls
     *  @param apiSingle The Single that wraps the returned call
     *  @param success You can observe the result When the API call is successful.
     *  @param onError You can observe an exception error.
     */
    protected fun <T : Any> subscribeTo(
        apiSingle: ApiCall<T>,
        success: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ) {
        // Both callbacks are optional. A null one leaves that outcome ignored.
        disposables.add(apiSingle.observeOnMainThreadSingle()
            .subscribe(
                { success?.invoke(it) },
                { onError?.invoke(it) }))
    }

    // Observe this to build the view with freshly loaded data
    protected fun <T> collectFlowWithCallbacks(
        upstream: Observable<T>,
        collect: T.() -> Unit,
        error: (Throwable) -> Unit,
    ) {
        disposables.add(upstream.observeOnMainThread().map { t -> t.collect() }.subscribe({ }, { error(it) }, { }))
    }

    fun observeViewState(subscribe: ViewState.() -> Unit) {
        // Runs subscribe against the current viewState through a deferred call that is tracked in
        // disposables.
        subscribeTo(DeferredCall({ withViewState(subscribe) }, 2))
    }
}
