/*
 * Native handle whose only extra call sets a float gain.
 */
package com.brinorel.streamlabs.mobileapi

interface IComfortNoise: INativeHandle {
    fun setGain(gain: Float)
}
