/*
 * Gathers device info entries. If there are any and a refresh is forced, it tries a fresh location
 * fix, then falls back to the best last known location. Both attempts share one time budget. The
 * result is a LocationSnapshot holding the attempt window's start and end times, wrapped in an
 * Outcome, and runCatching catches anything thrown while building it.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

/**
 * Builds a [LocationSnapshot]. A location is only requested when the provider
 * returns entries and [forceRefresh] is set; a second attempt gets whatever is
 * left of [timeoutMillis] after the first one.
 */
class DefaultLocationCollector(
    private val source: LocationProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val forceRefresh: Boolean,
    private val timeoutMillis: Long
) {
    fun locate(): Outcome<LocationSnapshot, Throwable> =
        runCatching {
            val deviceInfo = deviceInfoProvider.fetchEntries()
            Success(
                if (deviceInfo.isEmpty() || !forceRefresh) {
                    LocationSnapshot(
                        location = null,
                        forceRefresh = forceRefresh,
                        deviceInfo = deviceInfo,
                        timeout = timeoutMillis,
                        requestResultDateRange = LongPair.empty()
                    )
                } else {
                    val requestStartedAt = System.currentTimeMillis()
                    val gpsLocation: Location? = requestLocation(timeoutMillis) ?: let {
                        // Only the time left over from the first attempt is spent on the second one
                        val tickTimeout = timeoutMillis + requestStartedAt - System.currentTimeMillis()
                        // When the first attempt used the whole budget, the fallback is skipped
                        // and location stays null.
                        if (tickTimeout > 0) {
                            requestLocationOnce(tickTimeout)
                        } else null
                    }
                    // The end time is read after both attempts, so the range also covers the
                    // fallback.
                    LocationSnapshot(
                        location = gpsLocation,
                        forceRefresh = forceRefresh,
                        deviceInfo = deviceInfo,
                        timeout = timeoutMillis,
                        requestResultDateRange = LongPair(
                            first = requestStartedAt,
                            second = System.currentTimeMillis()
                        )
                    )
                }
            )
        }.toOutcome().flatten()

    /**
     * A null here, including the one unwrap(null) gives when the timed call does not succeed,
     * sends locate to the fallback.
     */
    private fun requestLocation(
        timeoutMillis: Long
    ): Location? = safeWithTimeout(timeoutMillis) {
        source.requestCurrentLocation(timeoutMillis).apply {
            checkInterruption()
        }
    }.unwrap(null)

    /**
     * Reads a stored location rather than requesting a new one, bounded by the leftover budget
     * from locate.
     */
    private fun requestLocationOnce(
        timeoutMillis: Long
    ): Location? = safeWithTimeout(timeoutMillis) {
        source.getBestLastKnownLocation().apply {
            checkInterruption()
        }
    }.unwrap(null)
}
