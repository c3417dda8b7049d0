package com.brinorel.streamlabs.mobileapi

/**
 * Numbers come from native code; the declaration order does not rank quality.
 */
object StreamQualityLevelValues {
  /** Critical level. */
  external fun Critical(): Int

  /** High quality level. */
  external fun High(): Int

  /** Low quality level. */
  external fun Low(): Int

  /** Reduced quality level. */
  external fun Reduced(): Int

  /** Unknown quality level. */
  external fun Unknown(): Int
}
