/*
 * Builds audio classifiers in native code from a model file that is read through an Android
 * AssetManager.
 */
package com.brinorel.streamlabs.mobileapi

import android.content.res.AssetManager

/**
 * construct runs before the superclass, so NGSHandle receives a native handle that already exists.
 */
internal class AudioClassifierFactory(): NGSHandle(construct()) {
  private companion object {
    /**
     * Used when create is called without a filename.
     */
    const val DEFAULT_FILENAME = "ngs-yamnet-model.nep"

    @JvmStatic
    external fun construct(): Long
  }

  external fun create(
    type: AudioClassifierType,
    assetManager: AssetManager,
    filename: String = DEFAULT_FILENAME
  ): IAudioClassifier?

  override external fun release()
}
