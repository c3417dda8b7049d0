/*
 * Supplies the decoder's status codes, from Ok through queue, lock, allocation, configuration and
 * open failures, each fetched from native code.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Unlike CommonErrorCodeValues, there is no Unknown entry here, and Ok comes first.
 */
object DecoderErrorCodeValues {
    external fun Ok(): Int
    external fun  NoFrameGenerated(): Int
    external fun  NeedMoreData(): Int
    external fun  InputFailure(): Int
    external fun  FullInputQueue(): Int
    external fun  FullOutputQueue(): Int
    external fun  EmptyInputQueue(): Int
    external fun  DecodeFailure(): Int
    external fun  FrameDropped(): Int
    external fun  OutputLockFailure(): Int
    external fun  VideoFrameAllocationFailure(): Int
    external fun  ReconfigurationFailure(): Int
    external fun  AlreadyConfigured(): Int
    external fun  Uninitialized(): Int
    external fun  SetParamFailure(): Int
    external fun  Busy(): Int
    external fun  Closed(): Int
    external fun  OpenFailure(): Int
}
