/*
 * Sealed set of streaming states: Disconnected carries an optional message, Error a required one,
 * and Online, Timeout and Connected are singletons.
 */
package com.valvodor.loyalfanscreator.streaminglib.model

sealed class StreamingState {
    data class Disconnected(val errorMessage: String? = null) : StreamingState()
    object Online : StreamingState()
    object Timeout : StreamingState()
    object Connected : StreamingState()
    data class Error(val errorMessage: String) : StreamingState()
}
