/*
 * Pairs each error category with its ErrorCategoryCodeValues integer; fromInt maps an integer
 * back.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Device, Common, Encoder, Decoder, Broadcaster, SpeedTest and Ingress share names with the
 * *ErrorCode enums in this package.
 */
enum class ErrorCategoryCode constructor(val value: Int) {
    Os(ErrorCategoryCodeValues.Os()),
    Device(ErrorCategoryCodeValues.Device()),
    Common(ErrorCategoryCodeValues.Common()),
    Encoder(ErrorCategoryCodeValues.Encoder()),
    Decoder(ErrorCategoryCodeValues.Decoder()),
    Broadcaster(ErrorCategoryCodeValues.Broadcaster()),
    SpeedTest(ErrorCategoryCodeValues.SpeedTest()),
    Egress(ErrorCategoryCodeValues.Egress()),
    Ingress(ErrorCategoryCodeValues.Ingress()),
    Unknown(ErrorCategoryCodeValues.Unknown());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = ErrorCategoryCode.values().first { it.value == value }
    }
}
