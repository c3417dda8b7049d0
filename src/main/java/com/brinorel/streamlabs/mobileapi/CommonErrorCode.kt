/*
 * Pairs each common result code with its CommonErrorCodeValues integer; fromInt maps an integer
 * returned elsewhere back to a constant.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Unknown is declared before Ok, so Ok has ordinal 1; test for success with == Ok, not by ordinal.
 */
enum class CommonErrorCode constructor(val value: Int) {
    Unknown(CommonErrorCodeValues.Unknown()),
    Ok(CommonErrorCodeValues.Ok()),
    NotImplemented(CommonErrorCodeValues.NotImplemented()),
    NotSupported(CommonErrorCodeValues.NotSupported()),
    OperationCanceled(CommonErrorCodeValues.OperationCanceled()),
    AlreadyInitialized(CommonErrorCodeValues.AlreadyInitialized()),
    InvalidData(CommonErrorCodeValues.InvalidData()),
    NoData(CommonErrorCodeValues.NoData()),
    BufferOverflow(CommonErrorCodeValues.BufferOverflow()),
    TimedOut(CommonErrorCodeValues.TimedOut()),
    MissingResource(CommonErrorCodeValues.MissingResource()),
    OperationFailed(CommonErrorCodeValues.OperationFailed()),
    InvalidParameters(CommonErrorCodeValues.InvalidParameters()),
    InvalidHandle(CommonErrorCodeValues.InvalidHandle()),
    NotFound(CommonErrorCodeValues.NotFound());

    companion object {
        /**
         * The fifteen constants are checked in declaration order, and an integer none holds throws
         * NoSuchElementException.
         */
        @JvmStatic
        fun fromInt(value: Int) = CommonErrorCode.values().first { it.value == value }
    }
}
