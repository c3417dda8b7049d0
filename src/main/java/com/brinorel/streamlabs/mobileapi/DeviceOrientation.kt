package com.brinorel.streamlabs.mobileapi

/**
 * Orientation reported to Broadcaster.reportOrientation. No *Values object declares it, so only
 * the orientation the app reports is listed.
 */
enum class DeviceOrientation {
    Portrait
}
