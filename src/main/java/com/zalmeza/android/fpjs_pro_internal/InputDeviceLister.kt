/*
 * Lists the attached input devices as Items of name and vendor id, running the listing through a
 * method resolved by MethodCache and invoked reflectively. getItems builds the listing as a
 * lambda, hands it to that method, and turns a FailureResult2 result into an empty list. The
 * companion keeps shared static counters: flowState, flowSeed, listingState and listingSeed are
 * read and advanced by getItems, the lambda and inputManagerOf, so each call depends on what
 * earlier calls left behind. combinedValue separately caches a value taken from HashCombiner
 * behind its own call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.input.InputManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import unnamed.FailureResult2
import unnamed.HashCombiner

internal class InputDeviceLister(
    private val inputManager: InputManager?
) : ItemsProvider {

    /**
     * Returns whatever list the reflective runner yields for the lambda, unless it yields a
     * FailureResult2; when the lambda runs, a null inputManager or a device id with no InputDevice
     * makes its !! throw NullPointerException.
     */
    override fun getItems(): List<Item> {
        // Maps each id from inputDeviceIds to Item(name, vendorId as decimal text); nothing here
        // runs until the runner invokes this lambda.
        val listDevices = {
            val entrySeed = listingSeed
            val entryStep = (entrySeed and 21) + (entrySeed or 21)
            listingState = entryStep % 128
            val entryParity = entryStep % 2
            val items = inputManagerOf(this)!!.inputDeviceIds
                .map { deviceId ->
                    inputManagerOf(this)!!.getInputDevice(deviceId)!!.let { device ->
                        Item(
                            device.name,
                            device.vendorId.toString()
                        )
                    }.also { listingState = (listingSeed + 7) % 128 }
                }
            val exitSeed = listingSeed
            val exitStep = (exitSeed and 51) + (exitSeed or 51)
            listingState = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            if (entryParity != 0) {
                @Suppress("DIVISION_BY_ZERO")
                val zero = 28 / 0
            }
            val tailState = listingState
            val tailStep = (tailState xor 33) + ((tailState and 33) shl 1)
            listingSeed = tailStep % 128
            if (tailStep % 2 == 0) {
                throw NullPointerException()
            }
            items
        }
        var result: Any?
        try {
            // The runner is looked up reflectively and cached by id.
            var method: Any? = MethodCache.find(-308176489)
            if (method == null) {
                method = MethodCache.resolve(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1526,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    51 - KeyEvent.getDeadChar(0, 0),
                    1678066931,
                    false,
                    "D8871",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function0::class.java,
                        java.lang.Integer.TYPE,
                        Any::class.java
                    )
                )
            }
            // Static call (null receiver) with arguments 0L, false, false, the lambda, 7 and null,
            // matching the six parameter types given to resolve.
            result = (method as Method).invoke(null, 0L, false, false, listDevices, 7, null)
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is rethrown to surface the original error.
            throw e.cause ?: e
        }
        val fallback = emptyList<Item>()
        // A FailureResult2 from the runner becomes an empty list rather than an exception.
        if (result is FailureResult2) {
            val seed = flowSeed
            val step = ((seed or 19) shl 1) - (seed xor 19)
            flowState = step % 128
            if (step % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO")
                val zero = 80 / 0
            }
            result = fallback
        } else {
            val seed = flowSeed
            flowState = ((seed and 7) + (seed or 7)) % 128
        }
        @Suppress("UNCHECKED_CAST")
        val items = result as List<Item>
        val step = flowState + 105
        flowSeed = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO")
            val zero = 73 / 0
        }
        return items
    }

    companion object {
        @JvmField
        var refreshCount: Int = 0

        @JvmField
        var cachedCombinedValue: Int = 0

        // Rotating state mixed into the control flow.
        private var flowState: Int = 0
        /**
         * Each mixed-bit update in this class is plain addition mod 128, since (a and b)+(a or b),
         * (a xor b)+((a and b) shl 1) and ((a or b) shl 1)-(a xor b) all equal a+b; with flowSeed
         * 1, inputManagerOf sets flowState to (1+47)%128 = 48.
         */
        private var flowSeed: Int = 1
        private var listingState: Int = 0
        private var listingSeed: Int = 1

        // Recomputes the cached value only once every 9268702 calls.
        @JvmStatic
        fun combinedValue(): Int {
            // The first call sees count 0 and recomputes; calls with count 1 through 9268701
            // return the cached value, and count 9268702 recomputes again.
            val count = refreshCount
            val remainder = count % 9268702
            refreshCount = count + 1
            if (remainder != 0) {
                return cachedCombinedValue
            }
            cachedCombinedValue = HashCombiner.combine()
            return cachedCombinedValue
        }

        @JvmStatic
        fun inputManagerOf(lister: InputDeviceLister): InputManager? {
            val seed = flowSeed
            val step = ((seed or 47) shl 1) - (seed xor 47)
            val state = step % 128
            flowState = state
            val parity = step % 2
            val manager = lister.inputManager
            if (parity != 0) {
                throw NullPointerException()
            }
            flowSeed = (((state or 93) shl 1) - (state xor 93)) % 128
            return manager
        }
    }
}
