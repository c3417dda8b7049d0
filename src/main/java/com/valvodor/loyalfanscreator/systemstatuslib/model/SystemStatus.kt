package com.valvodor.loyalfanscreator.systemstatuslib.model

import com.google.gson.annotations.SerializedName

//Running state of each backend service, parsed from the status JSON
data class SystemStatus(
        @SerializedName("hermes")
        val isHermesRunning: Boolean,
        @SerializedName("interact")
        val isInteractRunning: Boolean,
        @SerializedName("hades")
        val isHadesRunning: Boolean,
        @SerializedName("odin")
        val isOdinRunning: Boolean,
        @SerializedName("ares")
        val isAresRunning: Boolean
)
