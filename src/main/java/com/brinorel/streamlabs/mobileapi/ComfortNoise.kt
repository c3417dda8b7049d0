package com.brinorel.streamlabs.mobileapi

/**
 * Wraps a native handle, and setGain and release act on that native state.
 */
class ComfortNoise(
        handle: Long
) : NGSHandle(handle), IComfortNoise {
    /**
     * Sets the gain of the generated noise.
     *
     * @param gain Noise gain
     */
    override external fun setGain(gain: Float)

    override external fun release()
}
