package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

class EventBusRegistry {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listenersByEvent = ConcurrentHashMap<String, MutableList<JsonEventListener>>()

    /**
     * The first subscriber for an event creates its list; later ones append under the shared lock.
     */
    fun subscribe(event: String, listener: JsonEventListener) {
        // Add the listener to the list of listeners for the given event
        synchronized(lock) { listenersByEvent.getOrPut(event) { mutableListOf() }.add(listener) }
    }

    fun unsubscribe(event: String, listener: JsonEventListener) {
        listenersByEvent[event]?.let { listeners -> synchronized(lock) { listeners.remove(listener) } }
    }

    // The names other callers use for subscribe and unsubscribe.
    fun register(event: String, listener: JsonEventListener) = subscribe(event, listener)

    fun unregister(event: String, listener: JsonEventListener) = unsubscribe(event, listener)

    fun addListener(event: String, listener: JsonEventListener) = subscribe(event, listener)

    fun removeListener(event: String, listener: JsonEventListener) = unsubscribe(event, listener)

    companion object {
        /**
         * One lock shared by every registry instance guards all listener lists.
         */
        private val lock = Any()
    }

    fun dispatch(event: SocketEvent){
        // Invoke all listeners for the given event
        listenersByEvent[event.eventName]?.let { listeners ->
            synchronized(lock) {
                if (event.eventName == "friend-connected" || event.eventName == "friend-disconnected"){
                    // Presence events are debounced: a newer one cancels the pending delivery
                    mainHandler.removeCallbacksAndMessages(null)
                    // Runs on the main thread 5000 ms later, outside the lock, over the list as it
                    // is then.
                    mainHandler.postDelayed(Runnable {
                        for (listener in synchronized(lock) { listeners.toList() }) {
                            listener.onEvent(event.params)
                        }
                    }, 5000)
                } else {
                    // Other events reach listeners at once on the caller's thread while the lock
                    // is held.
                    for (listener in listeners) {
                        listener.onEvent(event.params)
                    }
                }


            }
        }
    }
}
