package com.brinorel.streamlabs.mobileapi

/**
 * Bandwidth measurement report.
 */
data class ContinuousBandwidthReport(
    /**
     * Available bandwidth.
     */
    val bandwidth: Long,

    /**
     * Bandwidth deviation.
     */
    val bandwidthDeviation: Long,

    /**
     * Data transfer speed.
     */
    val speed: Long,

    /**
     * Round trip time.
     */
    val rtt: Int
)
