/*
 * Pairs each encoder result with its EncoderErrorCodeValues integer; fromInt maps a raw integer
 * back to one of the seventeen constants.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Names shared with DecoderErrorCode, such as Busy or Closed, are separate constants of a separate
 * type, so an encoder integer must go through this fromInt.
 */
enum class EncoderErrorCode constructor(val value: Int) {
    Ok(EncoderErrorCodeValues.Ok()),
    AlreadyConfigured(EncoderErrorCodeValues.AlreadyConfigured()),
    OpenFailure(EncoderErrorCodeValues.OpenFailure()),
    EncodeFailure(EncoderErrorCodeValues.EncodeFailure()),
    InputFailure(EncoderErrorCodeValues.InputFailure()),
    FullInputQueue(EncoderErrorCodeValues.FullInputQueue()),
    Closed(EncoderErrorCodeValues.Closed()),
    Busy(EncoderErrorCodeValues.Busy()),
    EmptyInputQueue(EncoderErrorCodeValues.EmptyInputQueue()),
    FullOutputQueue(EncoderErrorCodeValues.FullOutputQueue()),
    NoFrameGenerated(EncoderErrorCodeValues.NoFrameGenerated()),
    OutputLockFailure(EncoderErrorCodeValues.OutputLockFailure()),
    SetParamFailure(EncoderErrorCodeValues.SetParamFailure()),
    SWEncoderResolutionLimitFailure(EncoderErrorCodeValues.SWEncoderResolutionLimitFailure()),
    ReconfigurationFailure(EncoderErrorCodeValues.ReconfigurationFailure()),
    VideoFrameAllocationFailure(EncoderErrorCodeValues.VideoFrameAllocationFailure()),
    Uninitialized(EncoderErrorCodeValues.Uninitialized());

    companion object {
        /**
         * first stops at the earliest match in declaration order, so one lookup costs at most
         * seventeen comparisons.
         */
        @JvmStatic
        fun fromInt(value: Int) = EncoderErrorCode.values().first { it.value == value }
    }
}
