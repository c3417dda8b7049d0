/*
 * Returns one sensor's samples from a SensorSampler using its primary settings: enabled, count,
 * elapsed and extra. call first reads enabled and returns an empty list when it is false.
 * Otherwise it reads count, elapsed and extra in three separate dispatch calls, packs them with
 * the owner and sensor into a five-element array, and passes that to the list-producing dispatch.
 * The companion also keeps a call counter and a cached token served by nextToken.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor

import com.zalmeza.android.fpjs_pro.NotAvailableWithoutUA

import unnamed.HashCombiner

import java.util.concurrent.Callable

class SensorSampleCallable<V>(
    private val owner: SensorSampler,
    private val sensor: Sensor
) : Callable<Any?> {
    companion object {
        private var primaryState = 1
        private var secondaryState = 0

        /**
         * Incremented on every nextToken call; the value before the increment decides whether the
         * token is recomputed.
         */
        @JvmField
        var callCount = 0

        /**
         * Cached result of HashCombiner.combine; it stays 0 until nextToken first recomputes it.
         */
        @JvmField
        var token = 0

        // Recomputes the token only once every 9222939 calls
        @JvmStatic
        fun nextToken(): Int {
            val calls = callCount
            // A recompute happens when the pre-increment count is a multiple of 9222939. So the
            // first call (count 0) computes the token, and counts 1 through 9222938 return the
            // cached value.
            val remainder = calls % 9222939
            callCount = calls + 1
            if (remainder != 0) {
                return token
            }
            token = HashCombiner.combine(1862976623)
            return token
        }
    }

    /**
     * Returns the samples collected from [sensor], or an empty list when sampling is disabled.
     */
    override fun call(): Any? {
        val current = primaryState
        // (a and 9) + (a or 9) equals a + 9. A primaryState of 1 gives secondaryState 10 and
        // parity 0, which takes the else branch.
        val next = (current and 9) + (current or 9)
        secondaryState = next % 128
        val parity = next % 2
        val owner = this.owner
        if (parity != 0) {
            val firstToken = NotAvailableWithoutUA.dispatchToken()
            val secondToken = NotAvailableWithoutUA.dispatchToken()
            val thirdToken = NotAvailableWithoutUA.dispatchToken()
            val enabled = (SensorSampler.dispatch(
                secondToken,
                NotAvailableWithoutUA.dispatchToken(),
                654279297,
                -654279297,
                arrayOf<Any?>(owner),
                thirdToken,
                firstToken
            ) as ContextMenuInfo).enabled
            val unused = 90 / 0
            if (!enabled) {
                val list = emptyList<Any>()
                val state = primaryState
                secondaryState = ((state xor 0x5b) + ((state and 0x5b) shl 1)) % 128
                return list
            }
        } else {
            // Same enabled check as the other branch. A false flag returns the empty list before
            // count, elapsed, extra or any sample is requested.
            val firstToken = NotAvailableWithoutUA.dispatchToken()
            val secondToken = NotAvailableWithoutUA.dispatchToken()
            val thirdToken = NotAvailableWithoutUA.dispatchToken()
            if (!(SensorSampler.dispatch(
                    secondToken,
                    NotAvailableWithoutUA.dispatchToken(),
                    654279297,
                    -654279297,
                    arrayOf<Any?>(owner),
                    thirdToken,
                    firstToken
                ) as ContextMenuInfo).enabled
            ) {
                val list = emptyList<Any>()
                val state = primaryState
                secondaryState = ((state xor 0x5b) + ((state and 0x5b) shl 1)) % 128
                return list
            }
        }
        // Same layout as the secondary path: owner, sensor, count, elapsed, extra.
        val args = arrayOfNulls<Any>(5)
        val ownerArgs = arrayOfNulls<Any>(1)
        val sampler = this.owner
        ownerArgs[0] = sampler
        val sensor = this.sensor
        args[0] = sampler
        args[1] = sensor
        val countToken1 = NotAvailableWithoutUA.dispatchToken()
        val countToken2 = NotAvailableWithoutUA.dispatchToken()
        val countToken3 = NotAvailableWithoutUA.dispatchToken()
        // The count read reuses the prepared ownerArgs array, while the elapsed and extra reads
        // each build a new one-element array holding the owner.
        val count = (SensorSampler.dispatch(
            countToken2,
            NotAvailableWithoutUA.dispatchToken(),
            654279297,
            -654279297,
            ownerArgs,
            countToken3,
            countToken1
        ) as ContextMenuInfo).count
        val elapsedArgs = arrayOf<Any?>(this.owner)
        val elapsedToken1 = NotAvailableWithoutUA.dispatchToken()
        val elapsedToken2 = NotAvailableWithoutUA.dispatchToken()
        val elapsedToken3 = NotAvailableWithoutUA.dispatchToken()
        val elapsed = (SensorSampler.dispatch(
            elapsedToken2,
            NotAvailableWithoutUA.dispatchToken(),
            654279297,
            -654279297,
            elapsedArgs,
            elapsedToken3,
            elapsedToken1
        ) as ContextMenuInfo).elapsed
        val extraArgs = arrayOf<Any?>(this.owner)
        val extraToken1 = NotAvailableWithoutUA.dispatchToken()
        val extraToken2 = NotAvailableWithoutUA.dispatchToken()
        val extraToken3 = NotAvailableWithoutUA.dispatchToken()
        val extra = (SensorSampler.dispatch(
            extraToken2,
            NotAvailableWithoutUA.dispatchToken(),
            654279297,
            -654279297,
            extraArgs,
            extraToken3,
            extraToken1
        ) as ContextMenuInfo).extra
        args[2] = count
        args[3] = elapsed
        args[4] = extra
        val listToken1 = NotAvailableWithoutUA.dispatchToken()
        val listToken2 = NotAvailableWithoutUA.dispatchToken()
        val listToken3 = NotAvailableWithoutUA.dispatchToken()
        // The list request gets the sensor at index 1. The result is cast to List<*> and returned
        // as is.
        val samples = SensorSampler.dispatch(
            listToken2,
            NotAvailableWithoutUA.dispatchToken(),
            -2085849857,
            2085849858,
            args,
            listToken3,
            listToken1
        ) as List<*>
        // Set only after every dispatch and cast has succeeded, so an exception along the way
        // leaves secondaryState as written on entry.
        secondaryState = (primaryState + 45) % 128
        return samples
    }
}
