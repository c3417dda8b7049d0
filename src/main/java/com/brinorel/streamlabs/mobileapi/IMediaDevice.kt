/*
 * Native handle that also exposes open state, name and device type as read-only properties.
 */
package com.brinorel.streamlabs.mobileapi

interface IMediaDevice: INativeHandle {
    val isOpen: Boolean
    val name: String
    val deviceType: MediaDeviceType
}
