/*
 * Lists the device's sensors as name and vendor pairs, giving an empty list on failure. Its
 * companion returns a cached uptime that is sampled again only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock

class SensorListProvider(
    private val sensorManager: SensorManager?
) : ItemListProvider {

    override fun getItems(): List<NameValue> {
        // Whatever executeSafe reports as a failure, such as the !! in listSensors on a null
        // manager, becomes an empty list.
        return executeSafe { listSensors() }.getOrDefault(emptyList())
    }

    private fun listSensors(): List<NameValue> {
        // TYPE_ALL asks for every sensor; each one maps to its name and its vendor.
        return sensorManager!!.getSensorList(Sensor.TYPE_ALL).map {
            NameValue(it.name, it.vendor)
        }
    }

    companion object {

        private var lastUptime: Int = 0

        private var uptimeCount = 0

        // Refreshes the cached uptime only once every 5906368 calls.
        @JvmStatic
        fun nextUptime(): Int {
            // The index is taken before the increment, so call 1 (index 0) samples the clock, and
            // call 5906369 samples it again.
            val index = uptimeCount % 5906368
            uptimeCount++

            if (index != 0) {
                return lastUptime
            }

            // toInt keeps the low 32 bits, so uptime beyond Int.MAX_VALUE milliseconds (about 24.8
            // days) wraps to a negative value.
            lastUptime = SystemClock.uptimeMillis().toInt()

            return lastUptime
        }
    }
}
