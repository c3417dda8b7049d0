/*
 * Turns a map-valued Outcome into a BaseResponse keyed by AppConfig.MapKey; the private
 * constructor leaves fromOutcome as the only builder.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BaseResponse.Callback

class IntMapResponse private constructor(
    value: Map<String, Int>?,
    callback: Callback
) : BaseResponse<Map<String, Int>?>(
    AppConfig.MapKey.key,
    value,
    callback
) {
    companion object {
        fun fromOutcome(d: Outcome<Map<String, Int>, Unit>): IntMapResponse {
            // Success keeps the map with DefaultConfig; Failure yields a null value with the
            // Failure callback.
            return when (d) {
                is Success -> IntMapResponse(
                    value = d.value,
                    callback = Callback.DefaultConfig
                )

                is Failure -> IntMapResponse(
                    value = null,
                    callback = Callback.Failure
                )
            }
        }
    }
}
