/*
 * Exposes JNI getters that return an Int from native code, one for Auto and one for each HEVC tier
 * and level combination.
 */
package com.brinorel.streamlabs.mobileapi.h265

/**
 * Being internal keeps these raw integers out of reach of callers outside the module.
 */
internal object LevelValues {
    /**
     * Every call crosses JNI, so the native library that defines these symbols must already be
     * loaded, or the call throws UnsatisfiedLinkError.
     */
    external fun Auto(): Int

    external fun MainTierLevel1(): Int
    external fun HighTierLevel1(): Int

    external fun MainTierLevel2(): Int
    external fun HighTierLevel2(): Int

    external fun MainTierLevel21(): Int
    external fun HighTierLevel21(): Int

    external fun MainTierLevel3(): Int
    external fun HighTierLevel3(): Int

    external fun MainTierLevel31(): Int
    external fun HighTierLevel31(): Int

    external fun MainTierLevel4(): Int
    external fun HighTierLevel4(): Int

    external fun MainTierLevel41(): Int
    external fun HighTierLevel41(): Int

    external fun MainTierLevel5(): Int
    external fun HighTierLevel5(): Int

    external fun MainTierLevel51(): Int
    external fun HighTierLevel51(): Int

    external fun MainTierLevel52(): Int
    external fun HighTierLevel52(): Int

    external fun MainTierLevel6(): Int
    external fun HighTierLevel6(): Int

    external fun MainTierLevel61(): Int
    external fun HighTierLevel61(): Int

    external fun MainTierLevel62(): Int
    external fun HighTierLevel62(): Int
}
