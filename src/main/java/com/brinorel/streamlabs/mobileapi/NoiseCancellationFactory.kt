/*
 * Factory whose own native handle comes from construct. Its create method builds noise
 * cancellation from a model file read through the AssetManager and may return null.
 */
package com.brinorel.streamlabs.mobileapi

import android.content.res.AssetManager

class NoiseCancellationFactory : NGSHandle(construct()) {
    external fun create(type: NoiseCancellationType, assetManager: AssetManager,
                        filename: String = DEFAULT_FILENAME
    ) : INoiseCancellation?
    override external fun release()
    private companion object {
        @Deprecated("")
        const val DEFAULT_FILENAME: String = "ngs-df-model.nep"
        // Construct runs while the superclass constructor argument is evaluated, so it must be
        // static and cannot use the instance.
        @JvmStatic
        external fun construct(): Long
    }
}
