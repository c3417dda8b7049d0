/*
 * Integer codes for the Abr states, each read from native code through a JNI call.
 */
package com.brinorel.streamlabs.mobileapi

object AbrStateValues {
  external fun Unknown(): Int
  external fun LowerBitrate(): Int
  external fun LowerFramerate(): Int
  external fun TargetQuality(): Int
}
