/*
 * Integer codes for the two mirror modes, each supplied by native code.
 */
package com.brinorel.streamlabs.mobileapi

object MirrorModeValues {
    external fun None(): Int
    external fun Auto(): Int
}
