package com.brinorel.streamlabs.mobileapi

/**
 * Values are read from native code; compare against these calls, not against literal integers.
 */
object StopStreamTriggerValues {
  /** Stopped by user. */
  external fun StoppedByUser(): Int

  /** Stopped by logic. */
  external fun StoppedByLogic(): Int

  /** Stopped by error. */
  external fun StoppedByError(): Int
}
