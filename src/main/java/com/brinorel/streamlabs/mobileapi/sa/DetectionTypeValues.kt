/*
 * Provides native JNI getters, one per detection category, each returning that category's integer
 * code.
 */
package com.brinorel.streamlabs.mobileapi.sa

internal object DetectionTypeValues {
    external fun Good(): Int

    external fun Bright(): Int

    external fun Dark(): Int

    external fun Noisy(): Int

    external fun Blur(): Int

    external fun Niqe(): Int

    external fun Scaled(): Int

    external fun Unknown(): Int
}
