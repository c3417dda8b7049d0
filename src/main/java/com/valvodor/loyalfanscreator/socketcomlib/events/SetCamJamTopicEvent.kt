/*
 * Holds a single topic string that Gson maps to the JSON key topic.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class SetCamJamTopicEvent(
    @SerializedName("topic")
    val topic: String
)
