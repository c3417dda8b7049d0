/*
 * Reads device location through the platform LocationManager and the Play services fused client,
 * and maps coordinates to country codes with Geocoder. Each asynchronous path creates a
 * LatchedValue, has its callback call setValue with a fix or null, and returns awaitValue, so
 * callers get a plain Location?. getBestLastKnownLocation picks the path by API level. On Android
 * 11 and later it asks the preferred provider for one current fix, and below that it takes the
 * first GPS or network update. Methods that read locationManager or geocoder force-unwrap them, so
 * those need a non-null instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import unnamed.ml1

class LocationProvider(
    private val context: Context,
    private val locationManager: LocationManager?,
    private val geocoder: Geocoder?,
) {
    @SuppressLint("MissingPermission")
    @RequiresPermission(
        allOf = [
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
        ]
    )
    /**
     * Returns the platform's cached fix for that provider name without starting a request, or null
     * when the provider has none.
     */
    fun getLastKnownLocation(providerType: String): Location? = locationManager!!.getLastKnownLocation(providerType)

    @RequiresPermission("android.permission.INTERNET")
    fun getCountryCodes(latitude: Double, longitude: Double, maxResults: Int): List<String> {
        // The list is force-unwrapped, so a null from the geocoder throws instead of giving an
        // empty list.
        val addresses = geocoder!!.getFromLocation(latitude, longitude, maxResults)!!

        // Null addresses and addresses without a country code are dropped, so three results with
        // one missing code give two entries; duplicates are kept.
        return addresses.mapNotNull { it?.countryCode }
    }

    /**
     * On Android 11+ requests a fresh fix from the first available provider,
     * otherwise waits for an update from GPS or network.
     */
    fun getBestLastKnownLocation(): Location? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            findLastKnownLocation()
        } else {
            getFallbackLocation()
        }

    /**
     * Short-circuits: when GPS is enabled, the network provider is not queried.
     */
    private fun isGpsOrNetworkEnabled(): Boolean =
        locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


    @SuppressLint("MissingPermission")
    @RequiresPermission(
        allOf = [
            "android.permission.ACCESS_COARSE_LOCATION",
        ]
    )
    private fun getFallbackLocation(): Location? {
        // With both providers off, no update could arrive, so it returns null at once instead of
        // waiting.
        if (!isGpsOrNetworkEnabled()) {
            return null
        }

        return LatchedValue<Location>().apply {
            val sink = this
            // Delivers the first fix and stops listening.
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    sink.setValue(location)
                    // Removing the listener after the first delivery stops the 0 ms / 0 m update
                    // stream, so later fixes don't call setValue again.
                    locationManager!!.removeUpdates(this)
                }

                override fun onProviderDisabled(provider: String) {
                }

                override fun onProviderEnabled(provider: String) {
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                }
            }

            val manager = locationManager!!
            // GPS wins when enabled; otherwise it uses network, which the earlier check guarantees
            // is on.
            val provider = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else {
                LocationManager.NETWORK_PROVIDER
            }
            // Zero minimum time and distance ask for updates as soon as available, and callbacks
            // run on the main looper.
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        }.awaitValue()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun getAllProviders(): List<String> = locationManager!!.allProviders.toList()

    @SuppressLint("MissingPermission")
    fun getFusedLastLocation(): Location? =
        LatchedValue<Location>().apply {
            // lastLocation only gives the cached fused fix, so success may carry null; failure is
            // also mapped to null.
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener(::setValue)
                .addOnFailureListener { setValue(null) }
        }.awaitValue()

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(duration: Long): Location? =
        LatchedValue<Location>().apply {
            // The duration, in milliseconds, bounds how long the high-accuracy fused request may
            // search before it finishes.
            val currentLocationRequest = CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setDurationMillis(duration)
                .build()

            // A null cancellation token means this request can't be cancelled from here; both a
            // null success and a failure end as null.
            LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(
                currentLocationRequest,
                null,
            ).addOnSuccessListener(::setValue)
                .addOnFailureListener { setValue(null) }
        }.awaitValue()

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.R)
    @RequiresPermission(
        allOf = [
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
        ]
    )
    private fun findLastKnownLocation(): Location? {
        val providers = getAllProviders()

        // Providers in order of preference.
        val preferedOne = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
        ).firstOrNull { it in providers }

        // Example: if allProviders is [passive, network], GPS is absent so network is chosen; with
        // none of the three, null is returned without a request.
        return preferedOne?.let { requestSingleLocation(it) }
    }

    /**
     * Retrieves a single location according to the requested [provider].
     *
     * @param [provider] Use certain provider, e.g., [LocationManager.FUSED_PROVIDER] or [LocationManager.GPS_PROVIDER].
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(
        anyOf = [
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
        ]
    )
    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestSingleLocation(provider: String): Location? {
        val manager = locationManager!!

        // With location off device-wide, no provider can answer, so it returns null before making
        // any request.
        if (!manager.isLocationEnabled) {
            return null
        }

       return LatchedValue<Location>().apply {
            val signal = CancellationSignal()
            val ctx = this@LocationProvider.context
            manager.getCurrentLocation(
                provider,
                signal,
                ml1.i(ctx),
            ) { location ->
                if (location != null) {
                    setValue(location)
                    // Cancelling the signal after a fix ends the platform request tied to it.
                    signal.cancel()
                } else {
                    // A null fix still goes to setValue, so a missing location ends as null like
                    // the other paths.
                    setValue(null)
                }
            }
        }.awaitValue()
    }

    private companion object {
        @RequiresPermission("android.permission.INTERNET")
        @JvmStatic
        fun isGeocoderPresent(): Boolean = Geocoder.isPresent()
    }
}
