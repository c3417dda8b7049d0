/*
 * Wraps a native classifier handle, and release frees it in native code.
 */
package com.brinorel.streamlabs.mobileapi

internal class AudioClassifier(handle: Long): NGSHandle(handle), IAudioClassifier {
  override external fun release()
}
