/*
 * Collects sensor readings into samples. Each onSensorChanged call first counts down the shared
 * latch, then appends the event's first three values as one list to the shared LinkedList, so a
 * thread waiting on the latch can tell how many callbacks arrived. Both callbacks also update two
 * companion counters, kept modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import java.util.LinkedList
import java.util.concurrent.CountDownLatch

/**
 * Stores the x, y and z values of every received event and counts down the latch.
 */
class SensorEventCollector(
    private val latch: CountDownLatch,
    private val samples: LinkedList<List<Float>>
) : SensorEventListener {
    private companion object {
        private var primaryState = 1
        private var secondaryState = 0
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        val current = secondaryState
        primaryState = ((current and 0x13) + (current or 0x13)) % 128
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val current = primaryState
        secondaryState = ((current and 0x2d) + (current or 0x2d)) % 128
        // The countdown happens before the null checks, so a null event or null values still
        // counts as a callback even though no sample is added.
        latch.countDown()
        var values: FloatArray? = null
        if (event != null) {
            val state = primaryState
            val next = (state and 0x59) + (state or 0x59)
            secondaryState = next % 128
            val parity = next % 2
            values = event.values
            if (parity != 0) {
                throw NullPointerException()
            }
            secondaryState = ((state xor 0xd) + ((state and 0xd) shl 1)) % 128
        }
        if (values == null) {
            val state = primaryState
            val next = (state and 0x53) + (state or 0x53)
            secondaryState = next % 128
            if (next % 2 != 0) {
                val unused = 42 / 0
            }
            return
        }
        // Needs at least three values; an event with fewer throws ArrayIndexOutOfBoundsException
        // here.
        samples.add(listOf(values[0], values[1], values[2]))
    }
}
