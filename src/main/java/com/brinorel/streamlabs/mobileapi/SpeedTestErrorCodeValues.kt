package com.brinorel.streamlabs.mobileapi

/**
 * Codes come from native code at each call; compare results against these functions, not against
 * fixed integers.
 */
object SpeedTestErrorCodeValues {
  /** No error. */
  external fun Ok(): Int

  /** Network error. */
  external fun NetworkError(): Int

  /** Empty preset list. */
  external fun EmptyPresetList(): Int

  /** Empty server list. */
  external fun EmptyServerList(): Int
}
