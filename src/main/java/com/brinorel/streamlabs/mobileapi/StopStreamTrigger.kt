/*
 * Pairs the user, logic and error stop triggers with StopStreamTriggerValues integers; fromInt
 * maps an integer back.
 */
package com.brinorel.streamlabs.mobileapi

enum class StopStreamTrigger constructor(val value: Int) {
    StoppedByUser(StopStreamTriggerValues.StoppedByUser()),
    StoppedByLogic(StopStreamTriggerValues.StoppedByLogic()),
    StoppedByError(StopStreamTriggerValues.StoppedByError());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = StopStreamTrigger.values().first { it.value == value }
    }
}
