package com.valvodor.loyalfanscreator.arch.ui

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import unnamed.observeOnMainThread
import unnamed.observeOnMainThreadSingle

abstract class BaseViewModel<ViewState : Any> : ViewModel() {

    protected var disposables = CompositeDisposable()

    /**
     *  Set [viewState] and provide its UI data
     */
    protected abstract fun createInitialState(): ViewState

    /**
     * Set by reload. Reading it through withViewState or observeViewState before then throws,
     * because it is lateinit.
     */
    lateinit var viewState: ViewState

    val stateSubject: Subject<ViewState> = BehaviorSubject.create<ViewState>().toSerialized()

    open fun onCreated() { }

    open fun onStart() { }

    open fun onResume() { }

    open fun onPause() { }

    open fun onHide() { }

    override fun onCleared() {
        disposables.dispose()
    }

    fun withViewState(consume: ViewState.() -> Unit) {
        viewState.consume()
    }

    /** Replaces the state with what [reduce] makes of the current one and emits it. */
    fun setState(reduce: ViewState.() -> ViewState) {
        viewState = viewState.reduce()
        stateSubject.onNext(viewState)
    }

    open fun reload() {
        disposables.dispose()
        disposables = CompositeDisposable()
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
        apiSingle: Single<T>,
        success: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ) {
        // Both callbacks are optional. A null one leaves that outcome ignored.
        disposables.add(apiSingle.observeOnMainThreadSingle()
            .subscribe(
                { success?.invoke(it) },
                { onError?.invoke(it) }))
    }

    /**
     *  Subscribes to a one-shot call on the main thread; the callbacks are optional and what they
     *  return is ignored.
     */
    fun <T : Any> subscribeWithDefaults(
        source: Single<T>,
        onSuccess: ((T) -> Any?)? = null,
        onUserError: ((Throwable) -> Any?)? = null,
    ) = subscribeWithCallbacks(source, onSuccess, onUserError)

    fun <T : Any> subscribeWithDefaults(
        source: Observable<T>,
        onSuccess: ((T) -> Any?)? = null,
        onUserError: ((Throwable) -> Any?)? = null,
    ) = subscribeWithCallbacks(source, onSuccess, onUserError)

    fun <T : Any> subscribeWithCallbacks(
        observable: Single<T>,
        onNext: ((T) -> Any?)? = null,
        onError: ((Throwable) -> Any?)? = null,
    ) {
        disposables.add(observable.observeOnMainThreadSingle()
            .subscribe({ onNext?.invoke(it) }, { onError?.invoke(it) }))
    }

    /** The screens' name for subscribeWithCallbacks on a one-shot call. */
    fun <T : Any> launchRequest(
        request: Single<T>,
        onSuccess: ((T) -> Any?)? = null,
        onError: ((Throwable) -> Any?)? = null,
    ) = subscribeWithCallbacks(request, onSuccess, onError)

    fun <T : Any> subscribeWithCallbacks(
        observable: Observable<T>,
        onNext: ((T) -> Any?)? = null,
        onError: ((Throwable) -> Any?)? = null,
    ) {
        disposables.add(observable.observeOnMainThread()
            .subscribe({ onNext?.invoke(it) }, { onError?.invoke(it) }))
    }

    /**
     * Runs [call] off the main thread and hands its result (null included) to [onSuccess] on the
     * main thread, or its error to [onError]; either may be null.
     */
    protected fun <T> request(call: () -> T, onSuccess: ((T) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        disposables.add(Single.fromCallable { listOf(call()) }
            .subscribeOn(Schedulers.io())
            .observeOnMainThreadSingle()
            .subscribe({ onSuccess?.invoke(it[0]) }, { onError?.invoke(it) }))
    }

    // Observe this to build the view with freshly loaded data
    protected fun <T : Any> collectFlowWithCallbacks(
        upstream: Observable<T>,
        collect: T.() -> Unit,
        error: (Throwable) -> Unit,
    ) {
        disposables.add(upstream.observeOnMainThread().map { t -> t.collect() }.subscribe({ }, { error(it) }, { }))
    }

    /**
     * Runs one state step on the current state and shows the outcome: a step that answers a new
     * state of the same kind replaces the current one, a step that changes the state in place keeps
     * it.
     */
    fun updateState(update: (ViewState) -> Any?) = synchronized(this) {
        val current = viewState
        val before = current.hashCode()
        val result = update(current)
        if (result != null && result::class == current::class) {
            @Suppress("UNCHECKED_CAST")
            viewState = result as ViewState
        }
        // As for observeViewState, a step that leaves the state as it was emits nothing.
        if (viewState != current || viewState.hashCode() != before) stateSubject.onNext(viewState)
    }

    fun observeViewState(subscribe: ViewState.() -> Unit) {
        // Runs subscribe against the current viewState through a deferred call that is tracked in
        // disposables, then hands the changed state to the observers.
        // The steps run on the I/O pool one at a time: two at once would each change the state they
        // read, and the one done last would drop the other's change.
        subscribeTo(Single.fromCallable {
            synchronized(this) {
                // A block that leaves the state as it was emits nothing, so a screen may run one while
                // it binds a state without binding it again and again.
                val before = viewState.hashCode()
                withViewState(subscribe)
                if (viewState.hashCode() != before) stateSubject.onNext(viewState)
            }
        })
    }

    companion object {
        @JvmStatic
        fun <T : Any> subscribeWithDefaults(
            viewModel: BaseViewModel<*>,
            publisher: Single<T>,
            onSuccess: ((T) -> Any?)? = null,
            onUserError: ((Throwable) -> Any?)? = null,
        ) = viewModel.subscribeWithDefaults(publisher, onSuccess, onUserError)
    }
}
