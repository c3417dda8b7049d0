/*
 * Pairs None and Auto with MirrorModeValues integers; fromInt looks one up.
 */
package com.brinorel.streamlabs.mobileapi

enum class MirrorMode constructor(val value: Int) {
    None(MirrorModeValues.None()),
    Auto(MirrorModeValues.Auto());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = MirrorMode.values().first { it.value == value }
    }
}
