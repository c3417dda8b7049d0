/*
 * Pairs Unknown, RNNoise and DeepFilter with NoiseCancellationTypeValues integers; fromInt returns
 * the matching constant or throws NoSuchElementException.
 */
package com.brinorel.streamlabs.mobileapi

enum class NoiseCancellationType constructor(val value: Int) {
    Unknown(NoiseCancellationTypeValues.Unknown()),
    RNNoise(NoiseCancellationTypeValues.RNNoise()),
    DeepFilter(NoiseCancellationTypeValues.DeepFilter());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = NoiseCancellationType.values().first { it.value == value }
    }
}
