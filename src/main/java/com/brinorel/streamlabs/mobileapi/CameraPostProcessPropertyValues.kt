/*
 * Post-process property identifiers, each returned by a native function on every call. The
 * typealias is plain Int, so these values mix freely with the control-property values at the type
 * level. They pair with the CameraPostProcessProperty parameters that CameraControl uses to choose
 * its post-process natives.
 */
package com.brinorel.streamlabs.mobileapi

typealias CameraPostProcessPropertyType = Int

public object CameraPostProcessPropertyValues {
    public external fun Unknown(): CameraPostProcessPropertyType
    public external fun Brightness(): CameraPostProcessPropertyType
    public external fun Contrast(): CameraPostProcessPropertyType
    public external fun Hue(): CameraPostProcessPropertyType
    public external fun Saturation(): CameraPostProcessPropertyType
    public external fun Guard_(): CameraPostProcessPropertyType
    public external fun Sharpness(): CameraPostProcessPropertyType
    public external fun Gamma(): CameraPostProcessPropertyType
    public external fun WhiteBalance(): CameraPostProcessPropertyType
    public external fun BacklightCompensation(): CameraPostProcessPropertyType
    public external fun Gain(): CameraPostProcessPropertyType
    public external fun Blur(): CameraPostProcessPropertyType
    public external fun DigitalZoom(): CameraPostProcessPropertyType
}
