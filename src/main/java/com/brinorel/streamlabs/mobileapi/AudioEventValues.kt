/*
 * Integer codes for the route-change and focus loss or gain audio events, read from native code.
 */
package com.brinorel.streamlabs.mobileapi

object AudioEventValues {
  external fun RouteChanged(): Int
  external fun FocusLost(): Int
  external fun FocusGained(): Int
}
