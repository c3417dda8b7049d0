/*
 * Holds one bandwidth measurement: a bandwidth figure together with ping and jitter.
 */
package com.brinorel.streamlabs.mobileapi

data class BandwidthMeasurement(
    val bandwidth: Int,
    val ping: Double,
    val jitter: Double
)
