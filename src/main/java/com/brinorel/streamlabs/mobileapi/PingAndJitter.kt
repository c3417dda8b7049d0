/*
 * Pair of ping and jitter measurements stored as Double values.
 */
package com.brinorel.streamlabs.mobileapi

data class PingAndJitter(
    val ping: Double,
    val jitter: Double
)
