package com.brinorel.streamlabs.mobileapi

/**
 * Protocol ids come from native code; never hardcode their integers.
 */
object StreamProtocolValues {
  /** Unknown protocol. */
  external fun Unknown(): Int

  /** RTMP protocol. */
  external fun RTMP(): Int

  /** SRT protocol. */
  external fun SRT(): Int

  /** RTSP protocol. */
  external fun RTSP(): Int

  /** WebRTC protocol. */
  external fun WebRTC(): Int

  /** File output. */
  external fun File(): Int
}
