/*
 * Gathers location readings as LocationContext entries and returns either the list or a
 * LocationError. collect checks its preconditions in a fixed order, then runs two timed passes
 * that share one time budget: one pass for the best location, tagged with the passive provider id,
 * and one over each provider's last known location. Each reading becomes a context holding nearby
 * provider names, a mock flag and the fix age. Timed execution and failure handling both go
 * through methods fetched from MethodCache and invoked reflectively in the companion object, which
 * also keeps call-count and CPU-time state.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.Location
import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

class LocationCollector(
    private val locationProvider: LocationProvider,
    private val deviceInfoProvider: DeviceInfoProvider
) {
    /**
     * The checks run in order, so with no device items the result is MissingItems even if location
     * is off or the config is disabled. Any exception thrown inside becomes Failed.
     */
    fun collect(menu: LocationCollectionConfig): Outcome<List<LocationContext>, LocationError> {
        val outcome = runCatching<Outcome<List<LocationContext>, LocationError>> {
            if (deviceInfoProvider.getItems().isEmpty()) {
                Err(LocationError.MissingItems)
            } else if (!LocationProvider.isEnabled()) {
                Err(LocationError.Unavailable)
            } else if (!menu.enabled) {
                Err(LocationError.Disabled)
            } else {
                val startMillis = System.currentTimeMillis()
                val locationContext = collectLatest(menu.timeoutMs, menu.maxResults)
                // The per-provider pass only gets what is left of the timeout
                val remainingMs = startMillis + menu.timeoutMs - System.currentTimeMillis()
                // For example, with timeoutMs 1000 and a first pass that took 300 ms, the second
                // pass gets 700 ms. If the first pass used up the whole budget, the second pass is
                // skipped and nothing is added from it.
                val contexts: Collection<LocationContext> =
                    if (remainingMs <= 0L) emptyList() else collectContexts(remainingMs, menu.maxResults)
                // The latest context comes first and is left out when null. The per-provider
                // contexts follow in the order allProviders returned them.
                Ok(listOfNotNull(locationContext, *contexts.toTypedArray()))
            }
        }.toOutcome()
        // An Ok here wraps the inner Outcome, so flattening lets inner errors such as Disabled
        // reach the caller unchanged. Only a thrown exception maps to Failed.
        val mapped: Outcome<Outcome<List<LocationContext>, LocationError>, LocationError> = when (outcome) {
            is Ok -> outcome
            is Err -> Err(LocationError.Failed)
        }
        return mapped.flatten()
    }

    private fun collectLatest(timeoutMs: Long, maxResults: Int): LocationContext? {
        // checkInterruption runs after the bestLocation call, so the block can stop at that point
        // when the runner has interrupted it.
        val block: (SafeWithTimeoutProContext) -> LocationContext? = { context ->
            val location = locationProvider.bestLocation()
            context.checkInterruption()
            getProvider(location, KnownProviders.Passive.id(), maxResults)
        }
        @Suppress("UNCHECKED_CAST")
        val outcome = runWithTimeout(timeoutMs, block) as Outcome<LocationContext?, *>
        // A non-Ok result, such as one from a timeout, gives null, and collect then leaves the
        // latest entry out.
        return outcome.getOr(null)
    }

    @SuppressLint("MissingPermission")
    private fun collectContexts(timeoutMs: Long, maxResults: Int): ArrayList<LocationContext> {
        // The block fills this list from inside, and the list is returned whatever runWithTimeout
        // reports. A pass that is cut short still keeps the contexts added before it stopped.
        val unregList = ArrayList<LocationContext>()
        val block: (SafeWithTimeoutProContext) -> Unit = { context ->
            for (provider in locationProvider.allProviders()) {
                context.checkInterruption()
                // If lastKnownLocation throws for one provider, that provider yields null and the
                // loop moves on to the next one.
                val location = handleFailure(
                    runCatching { locationProvider.lastKnownLocation(provider) }.toOutcome()
                ).getOr(null)
                val locationContext = getProvider(location, provider, maxResults)
                context.checkInterruption()
                if (locationContext != null) {
                    unregList.add(locationContext)
                }
            }
        }
        runWithTimeout(timeoutMs, block)
        return unregList
    }

    /**
     * time is passed on to providersAt as its third argument. The method returns null only when
     * location is null.
     */
    private fun getProvider(
        location: Location?,
        provider: String,
        time: Int
    ): LocationContext? {
        if (location == null) {
            return null
        }

        val cellularBasedProviders = fetchProviders(location, time)
        val isMock = isMockLocation(location)
        val age = fixAgeMillis(location)
        return LocationContext(
            cellularBasedProviders,
            isMock,
            provider,
            age
        )
    }

    private fun fetchProviders(
        location: Location,
        time: Int
    ): List<String> {
        val outcome = runCatching {
            locationProvider.providersAt(location.latitude, location.longitude, time)
        }.toOutcome()
        return handleFailure(outcome).getOr(emptyList())
    }

    private fun isMockLocation(location: Location): Boolean {
        val outcome = runCatching {
            // isMock is available from API level S onward, and older releases use
            // isFromMockProvider. If either call throws, the flag becomes false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                location.isFromMockProvider
            }
        }.toOutcome()
        return handleFailure(outcome).getOr(false)
    }

    private fun fixAgeMillis(location: Location): Long {
        val outcome = runCatching {
            // Both values come from the elapsed-realtime clock, so wall-clock changes do not
            // affect the age. For example, a difference of 2_500_000_000 ns gives 2500 ms, and
            // integer division drops any remainder.
            val elapsedNanos = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
            elapsedNanos / 1_000_000
        }.toOutcome()
        return handleFailure(outcome).getOr(0L)
    }

    companion object Counter {
        @JvmField
        var callCount = 0

        @JvmField
        var cpuTime = 0

        private var encodedNames: ByteArray? = ByteArray(0)

        // Refreshes the cached CPU time once every 5443333 calls
        @JvmStatic
        fun cachedCpuTime(): Int {
            // The first call (callCount 0) has phase 0 and refreshes the value. Calls 1 to 5443332
            // return the cached value, and call 5443333 refreshes it again. toInt truncates the
            // CPU milliseconds to an Int.
            val current = callCount
            val phase = current % 5443333
            callCount = current + 1
            if (phase != 0) {
                return cpuTime
            }
            cpuTime = Process.getElapsedCpuTime().toInt()
            return cpuTime
        }

        // The timeout runner is looked up reflectively; the cached handle is used when present
        private fun runWithTimeout(timeoutMs: Long, block: (SafeWithTimeoutProContext) -> Any?): Any? {
            try {
                // The method is invoked statically with a null receiver. Its arguments follow the
                // listed parameter types: the timeout, two false flags, the block, 6 and null.
                val method = (MethodCache.lookup(942509419) ?: MethodCache.load(
                    848,
                    '\u0000',
                    52,
                    -1316401137,
                    false,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function1::class.java,
                        Integer.TYPE,
                        Any::class.java
                    )
                )) as Method
                return method.invoke(null, timeoutMs, false, false, block, 6, null)
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions thrown by the target, so rethrowing the cause
                // passes the original exception up to the caller's runCatching.
                throw e.cause ?: e
            }
        }

        /**
         * Callers pass in the result of runCatching and then read the returned Outcome with getOr
         * and a default value.
         */
        private fun <V> handleFailure(outcome: Outcome<V, Throwable>): Outcome<V, *> {
            try {
                val method = (MethodCache.lookup(-73145660) ?: MethodCache.load(
                    1207,
                    '\u0c0e',
                    52,
                    1913077664,
                    false,
                    decodedName(),
                    arrayOf<Class<*>>(Outcome::class.java)
                )) as Method
                @Suppress("UNCHECKED_CAST")
                return method.invoke(null, outcome) as Outcome<V, *>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodedName(): String {
            val key = encodedNames!![7]
            return decode(key.toInt(), key, key.toInt())
        }

        private fun decode(first: Int, second: Byte, third: Int): String {
            // The output has 5 - 2*second bytes. The first byte is 68 - 3*first, and each later
            // byte is the previous value minus source[index] minus 6. The loop returns once
            // position reaches last, mapping each byte to a char from 0 to 255.
            var index = 3 - third * 2
            var value = 68 - first * 3
            val doubled = second * 2
            val source = encodedNames
            val out = ByteArray(5 - doubled)
            val last = 4 - doubled
            var position = -1
            if (source == null) {
                value = index - last - 6
            }
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = value - source!![index] - 6
            }
        }
    }
}
