/*
 * Pairs Constant, Variable and Unknown with BitrateControlValues integers; Unknown is last, so
 * ordinal 0 is Constant, not Unknown.
 */
package com.brinorel.streamlabs.mobileapi

enum class BitrateControl constructor(val value: Int) {
    Constant(BitrateControlValues.Constant()),
    Variable(BitrateControlValues.Variable()),
    Unknown(BitrateControlValues.Unknown());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = BitrateControl.values().first { it.value == value }
    }
}
