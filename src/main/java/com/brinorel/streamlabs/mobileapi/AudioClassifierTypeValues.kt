/*
 * Integer codes for the audio classifier types, each read from native code.
 */
package com.brinorel.streamlabs.mobileapi

object AudioClassifierTypeValues {
  external fun Unknown(): Int
  external fun Yamnet(): Int
}
