/*
 * Turns one platform Location fix into an immutable record and then into a map with string keys.
 * The fromLocation method reads the fix, gets the mock flag from LocationMockDetector and the
 * match count from LocationEntries, and stores the caller's fetch time and timing pair as given.
 * Optional readings the fix does not report stay null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import java.util.Locale

data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val altitude: Double?,
    val verticalAccuracy: Float?,
    val isMock: Boolean,
    val provider: String,
    val time: Long,
    val matchCount: Int,
    val fetchTime: Long,
    val timing: LongPair
) {

    /**
     * Latitude and longitude are joined into one string with a comma, so 51.5 and -0.12 give
     * "51.5,-0.12". Null optional readings stay in the map as null values and are not dropped.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        LocationKey.Coordinates.key() to "$latitude,$longitude",
        LocationKey.Altitude.key() to altitude,
        LocationKey.Accuracy.key() to accuracy,
        LocationKey.VerticalAccuracy.key() to verticalAccuracy,
        LocationKey.IsMock.key() to isMock,
        LocationKey.Provider.key() to provider,
        LocationKey.Time.key() to time,
        LocationKey.MatchCount.key() to matchCount,
        LocationKey.FetchTime.key() to fetchTime,
        LocationKey.TimingFirst.key() to timing.first,
        LocationKey.TimingSecond.key() to timing.second
    )

    /**
     * Always returns an empty string, so string templates and logs of this object never show the
     * coordinates.
     */
    override fun toString(): String = ""

    companion object {

        fun fromLocation(
            location: Location,
            entries: List<LocationEntry>,
            fetchTime: Long,
            timing: LongPair
        ): LocationData {
            val accuracy = if (location.hasAccuracy()) location.accuracy else null
            val altitude = if (location.hasAltitude()) location.altitude else null
            // The provider name is lower-cased with the root locale, so the result does not depend
            // on the device language. A null provider is stored as an empty string.
            return LocationData(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = accuracy,
                altitude = altitude,
                verticalAccuracy = verticalAccuracyOrNull(location),
                isMock = LocationMockDetector.isMock(location),
                provider = location.provider?.lowercase(Locale.ROOT) ?: "",
                time = location.time,
                matchCount = LocationEntries.count(entries),
                fetchTime = fetchTime,
                timing = timing
            )
        }

        /**
         * Returns null when the fix reports no vertical accuracy, in the same way as accuracy and
         * altitude above.
         */
        private fun verticalAccuracyOrNull(location: Location): Float? {
            if (!location.hasVerticalAccuracy()) {
                return null
            }
            return location.verticalAccuracyMeters
        }
    }
}
