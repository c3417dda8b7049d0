/*
 * Pairs a fingerprint byte buffer with a duration in milliseconds.
 */
package com.brinorel.streamlabs.mobileapi

import java.nio.ByteBuffer

data class AudioFingerprintResult(
  val fingerprint: ByteBuffer,
  val durationMs: Int,
)
