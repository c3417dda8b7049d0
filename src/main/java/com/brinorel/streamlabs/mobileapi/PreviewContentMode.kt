/*
 * Pairs AspectFill and AspectFit with PreviewContentModeValues integers; fromInt throws when given
 * any other integer.
 */
package com.brinorel.streamlabs.mobileapi

enum class PreviewContentMode constructor(val value: Int) {
    AspectFill(PreviewContentModeValues.AspectFill()),
    AspectFit(PreviewContentModeValues.AspectFit());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = PreviewContentMode.values().first { it.value == value }
    }
}
