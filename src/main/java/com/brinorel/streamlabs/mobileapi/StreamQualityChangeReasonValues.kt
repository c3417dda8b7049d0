package com.brinorel.streamlabs.mobileapi

/**
 * Reason codes come from native code at each call; do not rely on literal numbers.
 */
object StreamQualityChangeReasonValues {
  /** Unknown reason. */
  external fun Unknown(): Int

  /** Network issue. */
  external fun Network(): Int

  /** Device related issue. */
  external fun Device(): Int

  /** System related issue. */
  external fun System(): Int
}
