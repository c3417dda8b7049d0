/*
 * Pairs each decoder result with its DecoderErrorCodeValues integer; fromInt maps a raw integer
 * back to one of the eighteen constants.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Ok is declared first, so it has ordinal 0; the stored integer is still value, which comes from
 * DecoderErrorCodeValues.Ok() and need not be 0.
 */
enum class DecoderErrorCode constructor(val value: Int) {
    Ok(DecoderErrorCodeValues.Ok()),
    NoFrameGenerated(DecoderErrorCodeValues.NoFrameGenerated()),
    NeedMoreData(DecoderErrorCodeValues.NeedMoreData()),
    InputFailure(DecoderErrorCodeValues.InputFailure()),
    FullInputQueue(DecoderErrorCodeValues.FullInputQueue()),
    FullOutputQueue(DecoderErrorCodeValues.FullOutputQueue()),
    EmptyInputQueue(DecoderErrorCodeValues.EmptyInputQueue()),
    DecodeFailure(DecoderErrorCodeValues.DecodeFailure()),
    FrameDropped(DecoderErrorCodeValues.FrameDropped()),
    OutputLockFailure(DecoderErrorCodeValues.OutputLockFailure()),
    VideoFrameAllocationFailure(DecoderErrorCodeValues.VideoFrameAllocationFailure()),
    ReconfigurationFailure(DecoderErrorCodeValues.ReconfigurationFailure()),
    AlreadyConfigured(DecoderErrorCodeValues.AlreadyConfigured()),
    Uninitialized(DecoderErrorCodeValues.Uninitialized()),
    SetParamFailure(DecoderErrorCodeValues.SetParamFailure()),
    Busy(DecoderErrorCodeValues.Busy()),
    Closed(DecoderErrorCodeValues.Closed()),
    OpenFailure(DecoderErrorCodeValues.OpenFailure());

    companion object {
        /**
         * AlreadyConfigured, Closed, Busy and OpenFailure also appear in EncoderErrorCode; these
         * are separate types, so a decoder integer must go through this fromInt, not the encoder
         * one.
         */
        @JvmStatic
        fun fromInt(value: Int) = DecoderErrorCode.values().first { it.value == value }
    }
}
