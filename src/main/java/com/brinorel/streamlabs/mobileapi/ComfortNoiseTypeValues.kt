/*
 * Supplies native integer codes for comfort noise types: Unknown and WebRTC.
 */
package com.brinorel.streamlabs.mobileapi

object ComfortNoiseTypeValues {
    external fun Unknown(): Int
    external fun  WebRTC(): Int
}
