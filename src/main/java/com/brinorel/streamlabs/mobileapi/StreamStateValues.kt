package com.brinorel.streamlabs.mobileapi

/**
 * State values are native-defined; compare against these calls and do not assume their numeric
 * order matches the declaration order.
 */
object StreamStateValues {
  /** Stream state is unknown (default). */
  external fun Unknown(): Int

  /** Stream has been disconnected. */
  external fun Disconnected(): Int

  /** Connecting to provider. */
  external fun Connecting(): Int

  /** Connected to provider. */
  external fun Connected(): Int

  /** Streaming content. */
  external fun Streaming(): Int

  /** Stream has had an error. */
  external fun Error(): Int

  /** Reconnecting to provider. */
  external fun Reconnecting(): Int
}
