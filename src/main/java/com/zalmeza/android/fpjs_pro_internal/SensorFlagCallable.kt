/*
 * Returns one sensor's samples from a SensorSampler, gated by the sampler's secondary settings.
 * Every query goes through SensorSampler.dispatch with fresh tokens from
 * NotAvailableWithoutUA.dispatchToken. The integer pair 654279297, -654279297 with the owner alone
 * yields a ContextMenuInfo holding the settings. The pair -2085849857, 2085849858 with a
 * five-element array yields the sample List. The type parameter V is not used, and call returns
 * Any?.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor

import com.zalmeza.android.fpjs_pro.NotAvailableWithoutUA

import java.util.concurrent.Callable

class SensorFlagCallable<V>(
    private val owner: SensorSampler,
    private val sensor: Sensor
) : Callable<Any?> {
    /**
     * Shared by all instances; call updates them on every path, always modulo 128.
     */
    companion object {
        private var primaryState = 1
        private var secondaryState = 0
    }

    /**
     * Returns the samples collected from [sensor] with the secondary settings,
     * or an empty list when that sampling is disabled.
     */
    override fun call(): Any? {
        primaryState = (secondaryState + 59) % 128
        val flagArgs = arrayOf<Any?>(owner)
        val flagToken1 = NotAvailableWithoutUA.dispatchToken()
        val flagToken2 = NotAvailableWithoutUA.dispatchToken()
        val flagToken3 = NotAvailableWithoutUA.dispatchToken()
        // The result is cast to ContextMenuInfo, so a result of any other type throws
        // ClassCastException before any sampling starts.
        if ((SensorSampler.dispatch(
                flagToken2,
                NotAvailableWithoutUA.dispatchToken(),
                654279297,
                -654279297,
                flagArgs,
                flagToken3,
                flagToken1
            ) as ContextMenuInfo).secondaryEnabled
        ) {
            val current = primaryState
            secondaryState = ((current and 0x7d) + (current or 0x7d)) % 128
            // Layout for the list request is 0 owner, 1 sensor, 2 secondaryCount, 3
            // secondaryElapsed, 4 secondaryExtra. The last three are filled only after their own
            // settings reads.
            val args = arrayOfNulls<Any>(5)
            val ownerArgs = arrayOfNulls<Any>(1)
            val sampler = owner
            ownerArgs[0] = sampler
            val sensor = this.sensor
            args[0] = sampler
            args[1] = sensor
            val countToken1 = NotAvailableWithoutUA.dispatchToken()
            val countToken2 = NotAvailableWithoutUA.dispatchToken()
            val countToken3 = NotAvailableWithoutUA.dispatchToken()
            // Each of the three settings reads repeats the owner-only dispatch and takes a
            // different secondary field from a new ContextMenuInfo.
            val count = (SensorSampler.dispatch(
                countToken2,
                NotAvailableWithoutUA.dispatchToken(),
                654279297,
                -654279297,
                ownerArgs,
                countToken3,
                countToken1
            ) as ContextMenuInfo).secondaryCount
            val elapsedArgs = arrayOf<Any?>(owner)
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
            ) as ContextMenuInfo).secondaryElapsed
            val extraArgs = arrayOf<Any?>(owner)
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
            ) as ContextMenuInfo).secondaryExtra
            args[2] = count
            args[3] = elapsed
            args[4] = extra
            val listToken1 = NotAvailableWithoutUA.dispatchToken()
            val listToken2 = NotAvailableWithoutUA.dispatchToken()
            val listToken3 = NotAvailableWithoutUA.dispatchToken()
            // Uses the list-producing integer pair with the filled five-element args. The result
            // is returned as List<*> without checking its elements.
            val samples = SensorSampler.dispatch(
                listToken2,
                NotAvailableWithoutUA.dispatchToken(),
                -2085849857,
                2085849858,
                args,
                listToken3,
                listToken1
            ) as List<*>
            val state = secondaryState
            // Equals (state + 1) % 128. For example, a state of 4 gives ((4 or 1) shl 1) - (4 xor
            // 1) = 10 - 5 = 5.
            primaryState = (((state or 1) shl 1) - (state xor 1)) % 128
            return samples
        }
        // With secondary sampling off, no count or sensor data is requested.
        val samples = emptyList<Any>()
        val current = primaryState
        val next = (current and 0x6d) + (current or 0x6d)
        secondaryState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return samples
    }
}
