/*
 * Integer codes for noise cancellation kinds, each fetched from native code.
 */
package com.brinorel.streamlabs.mobileapi

object NoiseCancellationTypeValues {
    external fun Unknown(): Int
    external fun RNNoise(): Int
    external fun DeepFilter(): Int
}
