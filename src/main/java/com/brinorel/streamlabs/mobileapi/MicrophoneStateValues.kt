/*
 * Integer codes for microphone states, each fetched from native code.
 */
package com.brinorel.streamlabs.mobileapi

object MicrophoneStateValues {
    external fun Closed(): Int
    external fun Running(): Int
    external fun Interrupted(): Int
    external fun Muted(): Int
}
