/*
 * Integer codes for audio channel layouts, from Unknown and Mono through k7p1, each read from
 * native code; the Kotlin side defines no values of its own.
 */
package com.brinorel.streamlabs.mobileapi

object AudioChannelLayoutValues {
  external fun Unknown(): Int
  external fun Mono(): Int
  external fun Stereo(): Int
  external fun k2p1(): Int
  external fun k3p0(): Int
  external fun k3p1(): Int
  external fun k4p0(): Int
  external fun k5p0(): Int
  external fun k5p1(): Int
  external fun k7p0(): Int
  external fun k7p1(): Int
}
