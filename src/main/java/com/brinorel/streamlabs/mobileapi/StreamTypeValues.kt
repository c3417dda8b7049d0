package com.brinorel.streamlabs.mobileapi

/**
 * Type ids come from native code; avoid comparing against hardcoded integers.
 */
object StreamTypeValues {
  /** Stream contains unknown data. */
  external fun Unknown(): Int

  /** Stream contains audio data. */
  external fun Audio(): Int

  /** Stream contains video data. */
  external fun Video(): Int

  /** Stream contains meta data. */
  external fun Meta(): Int
}
