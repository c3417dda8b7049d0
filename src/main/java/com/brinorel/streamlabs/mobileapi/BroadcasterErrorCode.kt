/*
 * Pairs each broadcaster result with its BroadcasterErrorCodeValues integer; fromInt maps a
 * returned integer back.
 */
package com.brinorel.streamlabs.mobileapi

enum class BroadcasterErrorCode constructor(val value: Int) {
    Ok(BroadcasterErrorCodeValues.Ok()),
    AlreadyConfigured(BroadcasterErrorCodeValues.AlreadyConfigured()),
    OpenFailure(BroadcasterErrorCodeValues.OpenFailure()),
    ParameterChangeFailure(BroadcasterErrorCodeValues.ParameterChangeFailure());

    companion object {
        /**
         * An integer that none of the four constants holds makes first throw
         * NoSuchElementException.
         */
        @JvmStatic
        fun fromInt(value: Int) = BroadcasterErrorCode.values().first { it.value == value }
    }
}
