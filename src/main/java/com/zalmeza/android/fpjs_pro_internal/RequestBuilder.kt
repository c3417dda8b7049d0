/*
 * Two function objects answer whether a VPN is in use, each bound to a RequestBuilder for its
 * Context and its ConnectivityManager. Both first check ACCESS_NETWORK_STATE and return Failure
 * with a PermissionDenied error when it is not granted. VpnTransportCheck inspects only the active
 * network, while AllNetworksVpnCheck walks every network returned by allNetworks and stops at the
 * first match. Each class keeps its own static flowState and flowSeed, advanced on every call,
 * whose values steer which branches run.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import unnamed.ColorResolver

/**
 * Callable as a function; its Outcome is Success(true) when the active network has a VPN
 * transport.
 */
internal class VpnTransportCheck(outerInstance: RequestBuilder) :
    () -> Outcome<Boolean, RequestBuilder.ActiveVpnError.PermissionDenied> {
    companion object {
        // Rotating state mixed into the control flow.
        private var flowState: Int = 0
        private var flowSeed: Int = 1
    }

    /**
     * Outer RequestBuilder passed to getContext and to every dispatch call.
     */
    private val `$this` = outerInstance
    /**
     * Delegates to checkVpnTransport and returns its Outcome unchanged.
     */
    override fun invoke(): Outcome<Boolean, RequestBuilder.ActiveVpnError.PermissionDenied> {
        val i = flowSeed
        // (i xor 67)+((i and 67) shl 1) equals i+67, so flowSeed 1 gives flowState 68.
        flowState = ((i xor 67) + ((i and 67) shl 1)) % 128
        val r: Outcome<Boolean, RequestBuilder.ActiveVpnError.PermissionDenied> = checkVpnTransport()
        val seed = flowSeed
        val step = (seed xor 17) + ((seed and 17) shl 1)
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Permission is checked before any ConnectivityManager is obtained, so a denied permission
     * never reaches the network APIs.
     */
    fun checkVpnTransport(): Outcome<Boolean, RequestBuilder.ActiveVpnError.PermissionDenied> {
        val state = flowState
        flowSeed = (((state or 101) shl 1) - (state xor 101)) % 128
        // ColorResolver.checkPermission is compared with PackageManager.PERMISSION_GRANTED; any
        // other value yields Failure(PermissionDenied).
        return if (ColorResolver.checkPermission(
                RequestBuilder.getContext(`$this`),
                "android.permission.ACCESS_NETWORK_STATE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            flowState = (flowSeed + 67) % 128
            val failure: Outcome<Boolean, RequestBuilder.ActiveVpnError.PermissionDenied> =
                Failure(RequestBuilder.ActiveVpnError.PermissionDenied)
            val step = flowState + 57
            flowSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            failure
        } else {
            val seed = flowSeed
            flowState = ((seed and 1) + (seed or 1)) % 128
            val sixthArg = NoiseSource.next()
            val thirdArg = NoiseSource.next()
            // dispatch is called with the outer instance, fixed ids 612437174 and -612437173, and
            // values from NoiseSource; its result must be a ConnectivityManager or the cast throws
            // ClassCastException.
            val connectivityManager =
                RequestBuilder.dispatch(
                    arrayOf<Any?>(`$this`), NoiseSource.next(), thirdArg,
                    612437174,
                    -612437173,
                    sixthArg,
                    NoiseSource.next()
                ) as ConnectivityManager
            // With no active network there is no VPN transport, so the result is Success(false).
            val activeNetwork = connectivityManager.activeNetwork ?: return SuccessResult(false)
            val sixthArg2 = NoiseSource.next()
            val thirdArg2 = NoiseSource.next()
            // A second dispatch fetches the manager again; getNetworkCapabilities returns null for
            // a network that has since gone away, which the !! turns into NullPointerException.
            val netCap = (RequestBuilder.dispatch(
                arrayOf<Any?>(`$this`), NoiseSource.next(), thirdArg2,
                612437174,
                -612437173,
                sixthArg2,
                NoiseSource.next()
            ) as ConnectivityManager).getNetworkCapabilities(activeNetwork)!!
            // Success(false) when the active network exists but lists no VPN transport.
            val success: Outcome<Boolean, RequestBuilder.ActiveVpnError.PermissionDenied> =
                SuccessResult(netCap.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
            val current = flowState
            val step = (current and 7) + (current or 7)
            flowSeed = step % 128
            if (step % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO")
                val zero = 20 / 0
            }
            success
        }
    }
}


/**
 * Like VpnTransportCheck but over every known network, not just the active one.
 */
internal class AllNetworksVpnCheck(outerInstance: RequestBuilder) :
    () -> Outcome<Boolean, RequestBuilder.AllNetworksVpnError.PermissionDenied> {
    companion object {
        // Rotating state mixed into the control flow.
        private var flowSeed: Int = 1
        private var flowState: Int = 0
    }
    private val `$this` = outerInstance
    /**
     * Advances flowState from flowSeed, runs checkAnyVpnTransport, then advances flowSeed; the
     * Outcome is returned as produced.
     */
    override fun invoke(): Outcome<Boolean, RequestBuilder.AllNetworksVpnError.PermissionDenied> {
        flowState = (flowSeed + 25) % 128
        val r: Outcome<Boolean, RequestBuilder.AllNetworksVpnError.PermissionDenied> = checkAnyVpnTransport()
        val step = flowState + 19
        flowSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Same permission gate first; when granted, collects capabilities for each network and reports
     * Success(true) on the first network that matches.
     */
    fun checkAnyVpnTransport(): Outcome<Boolean, RequestBuilder.AllNetworksVpnError.PermissionDenied> {
        flowSeed = (flowState + 43) % 128
        return if (ColorResolver.checkPermission(
                RequestBuilder.getContext(`$this`),
                "android.permission.ACCESS_NETWORK_STATE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val seed = flowSeed
            flowState = ((seed and 71) + (seed or 71)) % 128
            val failure: Outcome<Boolean, RequestBuilder.AllNetworksVpnError.PermissionDenied> =
                Failure(RequestBuilder.AllNetworksVpnError.PermissionDenied)
            failure
        } else {
            val state = flowState
            flowSeed = ((state and 59) + (state or 59)) % 128
            val sixthArg = NoiseSource.next()
            val thirdArg = NoiseSource.next()
            // The manager is fetched through dispatch with the same fixed ids that
            // VpnTransportCheck uses, and fetched again for each network below.
            val connectivityManager =
                RequestBuilder.dispatch(
                    arrayOf<Any?>(`$this`), NoiseSource.next(), thirdArg,
                    612437174,
                    -612437173,
                    sixthArg,
                    NoiseSource.next()
                ) as ConnectivityManager
            // Null networks are dropped, and mapNotNull skips networks whose capabilities come
            // back null, so a network lost mid-scan is ignored rather than failing.
            val networkCapabilities = connectivityManager.allNetworks
                .filterNotNull()
                .mapNotNull { network ->
                    flowState = (flowSeed + 37) % 128
                    val networkSixthArg = NoiseSource.next()
                    val networkThirdArg = NoiseSource.next()
                    (RequestBuilder.dispatch(
                        arrayOf<Any?>(`$this`), NoiseSource.next(), networkThirdArg,
                        612437174,
                        -612437173,
                        networkSixthArg,
                        NoiseSource.next()
                    ) as ConnectivityManager)
                        .getNetworkCapabilities(network)
                        ?.also {
                            val current = flowState
                            flowSeed = ((current xor 125) + ((current and 125) shl 1)) % 128
                        }
                }
            // found stays false for an empty list, so having no networks yields Success(false),
            // not a failure.
            var found = false
            if (networkCapabilities.isNotEmpty()) {
                val current = flowState
                val step = ((current or 119) shl 1) - (current xor 119)
                flowSeed = step % 128
                if (step % 2 == 0) {
                    networkCapabilities.iterator()
                    throw NullPointerException()
                }
                val iterator = networkCapabilities.iterator()
                flowState = (flowSeed + 11) % 128
                while (iterator.hasNext()) {
                    val check = flowSeed + 77
                    flowState = check % 128
                    val capabilities = iterator.next()
                    // The transport probed depends on the parity of the control-flow state.
                    val matches = if (check % 2 != 0) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } else {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    }
                    // break stops at the first match, so later networks are never examined.
                    if (matches) {
                        found = true
                        break
                    }
                }
            }
            val success: Outcome<Boolean, RequestBuilder.AllNetworksVpnError.PermissionDenied> =
                SuccessResult(found)
            success
        }
    }
}
