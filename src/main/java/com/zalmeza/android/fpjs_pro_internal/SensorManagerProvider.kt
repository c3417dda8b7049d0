/*
 * Returns the sensor system service from the held Context through invoke or getSensorManager;
 * unlike the nullable providers it uses a hard cast, so a null or differently typed service makes
 * the call throw instead of returning null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

/**
 * The provider retrieves and provides [SensorManager].
 */
internal class SensorManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> SensorManager {

    override operator fun invoke(proContext: SafeWithTimeoutProContext): SensorManager {
        return getSensorManager(proContext)
    }

    fun getSensorManager(proContext: SafeWithTimeoutProContext): SensorManager {
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
