/*
 * Turns a list of camera markers into integers, Disabled as 0 and Enabled as 1, and wraps them in
 * a boolean-list event payload with the default callback.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.EventPayload.Callback

internal class BooleanListResult private constructor(
    data: List<Int>,
) : EventPayload(Type.BooleanList.key, data, Callback.DefaultConfig) {
    companion object {
        fun of(list: List<CameraMarker>): BooleanListResult {
            // The map keeps the input order, so each index matches the marker at that index, and
            // an empty list gives an empty payload.
            val appendPath = list.map {
                when(it) {
                    CameraMarker.Disabled -> 0
                    CameraMarker.Enabled -> 1
                }
            }
            return BooleanListResult(appendPath)
        }
    }
}
