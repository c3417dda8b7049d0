/*
 * Exposes preview content mode constants whose integer values come from native code.
 */
package com.brinorel.streamlabs.mobileapi

object PreviewContentModeValues {
    external fun AspectFill(): Int
    external fun AspectFit(): Int
}
