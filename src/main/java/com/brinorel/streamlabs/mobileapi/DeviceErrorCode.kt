/*
 * Pairs each device result with its DeviceErrorCodeValues integer; fromInt maps a raw integer back
 * to one of the fifteen constants.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Declaration order sets ordinal and compareTo only; it has no bearing on the integers these
 * constants carry.
 */
enum class DeviceErrorCode constructor(val value: Int) {
    Ok(DeviceErrorCodeValues.Ok()),
    Closed(DeviceErrorCodeValues.Closed()),
    InUse(DeviceErrorCodeValues.InUse()),
    AlreadyOpened(DeviceErrorCodeValues.AlreadyOpened()),
    LockFailure(DeviceErrorCodeValues.LockFailure()),
    OutputFailure(DeviceErrorCodeValues.OutputFailure()),
    OpenFailure(DeviceErrorCodeValues.OpenFailure()),
    CloseFailure(DeviceErrorCodeValues.CloseFailure()),
    Lost(DeviceErrorCodeValues.Lost()),
    ParameterFailure(DeviceErrorCodeValues.ParameterFailure()),
    NonMonotonicTimestamp(DeviceErrorCodeValues.NonMonotonicTimestamp()),
    TimestampDeviation(DeviceErrorCodeValues.TimestampDeviation()),
    WrongDeviceFormat(DeviceErrorCodeValues.WrongDeviceFormat()),
    QueryFailure(DeviceErrorCodeValues.QueryFailure()),
    RecoveryFailure(DeviceErrorCodeValues.RecoveryFailure());

    companion object {
        /**
         * An integer none of them holds makes first throw NoSuchElementException, so callers
         * passing unchecked integers need to catch it.
         */
        @JvmStatic
        fun fromInt(value: Int) = DeviceErrorCode.values().first { it.value == value }
    }
}
