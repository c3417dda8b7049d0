/*
 * Integer codes for the sample formats (none, Int16 planar or float planar), read from native
 * code.
 */
package com.brinorel.streamlabs.mobileapi

object AudioFormatValues {
  external fun None(): Int
  external fun Int16Planar(): Int
  external fun FloatPlanar(): Int
}
