/*
 * Turns proximity sensor readings into a near/far flag and runs the given Runnable only when that
 * flag flips. start looks up the default proximity sensor once, caches it and registers this
 * listener; stop unregisters it; in between, onSensorChanged updates lastStateReportIsNear, which
 * sensorReportsNearState returns.
 */
package com.norvanix.fpwcsapi;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the proximity sensor and runs the given task whenever near/far changes. Without a
 * proximity sensor it reports "far" and never fires.
 */
public class WCSProximitySensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Runnable onSensorStateListener;
    private Sensor proximitySensor;
    private boolean lastStateReportIsNear = false;

    private WCSProximitySensor(SensorManager sensorManager, Runnable sensorStateListener) {
        this.sensorManager = sensorManager;
        this.onSensorStateListener = sensorStateListener;
    }

    public static WCSProximitySensor create(SensorManager sensorManager, Runnable sensorStateListener) {
        return new WCSProximitySensor(sensorManager, sensorStateListener);
    }

    public boolean start() {
        if (sensorManager == null) {
            return false;
        }
        // Cached after the first lookup, so a later start reuses the same sensor.
        if (proximitySensor == null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        if (proximitySensor == null) {
            return false;
        }
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        return true;
    }

    public void stop() {
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(this, proximitySensor);
        }
    }

    public boolean sensorReportsNearState() {
        return lastStateReportIsNear;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Near when the distance is below the sensor's range.
        float distance = event.values[0];
        // Example: with a maximum range of 5.0, a reading of 0.0 gives near and a reading of 5.0
        // gives far.
        boolean near = distance < proximitySensor.getMaximumRange();
        // The flag starts false, so a first reading of far fires nothing; only flips reach the
        // listener.
        if (near != lastStateReportIsNear) {
            lastStateReportIsNear = near;
            // The listener gets no argument; it reads the new state through
            // sensorReportsNearState.
            if (onSensorStateListener != null) {
                onSensorStateListener.run();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
