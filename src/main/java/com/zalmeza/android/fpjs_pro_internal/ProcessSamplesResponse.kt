/*
 * Wraps process samples in a BaseResponse keyed by AppConfig.MapListKey, always with
 * DefaultConfig, as no failure path exists.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BaseResponse.Callback

class ProcessSamplesResponse private constructor(
    value: List<Map<String, Any?>>
) : BaseResponse<List<Map<String, Any?>>>(
    AppConfig.MapListKey.key,
    value,
    Callback.DefaultConfig
) {

    companion object {
        fun build(samples: List<ProcessSample>): ProcessSamplesResponse {
            // Each sample becomes a label-and-timestamp map; empty input gives an empty list.
            return samples.map { sample ->
                mapOf(
                    AppConfig.StringKeyB.key to sample.label,
                    AppConfig.StringKeyC.key to sample.timestamp
                )
            }.let(::ProcessSamplesResponse)
        }
    }

}
