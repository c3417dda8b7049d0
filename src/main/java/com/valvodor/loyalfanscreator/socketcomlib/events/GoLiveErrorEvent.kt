/*
 * Holds a live-session error mapped from JSON, with helpers that turn its nullable fields into
 * yes/no checks.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Go live error
 */
@Keep
data class GoLiveErrorEvent(
    @SerializedName("type") val errorType: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("stream_restricted") val streamRestricted: Boolean? = null,
    @SerializedName("reason") val reason: String?,
) {
    /**
     * A null type compares unequal, so this gives false.
     */
    fun isDuplicatedSession(): Boolean = errorType == DUPLICATED_SESSION_ERROR_TYPE
    /**
     * Comparing with true treats a missing stream_restricted as not banned.
     */
    fun isStreamBanned(): Boolean = streamRestricted == true

    companion object {
        private const val DUPLICATED_SESSION_ERROR_TYPE = "duplicated-session"
    }
}
