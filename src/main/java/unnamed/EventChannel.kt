package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A view model's observable event or state: screens observe it, the view model sets [value] or
 * hands a new one on with [send] or [emit].
 */
open class EventChannel<T> : MutableLiveData<T>() {

    fun send(event: T) {
        value = event
    }

    fun emit(event: T) {
        value = event
    }

    /** Fires an event that carries no value: observers get null. */
    @Suppress("UNCHECKED_CAST")
    fun call() {
        value = null as T
    }
}
