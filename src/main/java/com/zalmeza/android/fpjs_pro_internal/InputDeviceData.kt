/*
 * Pairs an input device's name and vendor; instances compare by content.
 */
package com.zalmeza.android.fpjs_pro_internal

internal data class InputDeviceData(
    val name: String,
    val vendor: String
)
