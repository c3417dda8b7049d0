package unnamed

import com.google.gson.Gson

/**
 * A socket event listener that [EventBusRegistry] hands each event's JSON text to: the text is
 * parsed into [eventClass] with [gson] and the parsed event goes to [handleEvent]. An event whose
 * text parses to nothing is dropped.
 */
abstract class JsonEventListener(private val gson: Gson?, private val eventClass: Class<*>) {

    fun onEvent(json: String?) {
        val event = gson!!.fromJson<Any>(json, eventClass) ?: return
        handleEvent(event)
    }

    abstract fun handleEvent(event: Any)
}
