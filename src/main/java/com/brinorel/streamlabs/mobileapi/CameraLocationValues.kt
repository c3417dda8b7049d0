/*
 * Camera location identifiers as Int values, each fetched from native code on every call.
 */
package com.brinorel.streamlabs.mobileapi

typealias CameraLocationType = Int

public object CameraLocationValues {
    public external fun Unknown(): CameraLocationType
    public external fun Back(): CameraLocationType
    public external fun Front(): CameraLocationType
}
