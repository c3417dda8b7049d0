/*
 * Camera control property identifiers, each returned by a native call; since the typealias is
 * plain Int, the compiler does not tell them apart from other Int codes.
 */
package com.brinorel.streamlabs.mobileapi

typealias CameraControlPropertyType = Int

public object CameraControlPropertyValues {
    public external fun Unknown(): CameraControlPropertyType
    public external fun Zoom(): CameraControlPropertyType
    public external fun Iris(): CameraControlPropertyType
    public external fun Exposure(): CameraControlPropertyType
    public external fun Focus(): CameraControlPropertyType
    public external fun Guard_(): CameraControlPropertyType
    public external fun Flash(): CameraControlPropertyType
    public external fun ISO(): CameraControlPropertyType
}
