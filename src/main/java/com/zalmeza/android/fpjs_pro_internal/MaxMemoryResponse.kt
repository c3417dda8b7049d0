/*
 * Builds integer BaseResponses keyed by AppConfig.IntegerKey from elapsed-CPU-time outcomes, and
 * keeps a counter-gated cache of the runtime's max memory in shared companion fields.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BaseResponse.Callback

class MaxMemoryResponse private constructor(
    value: Int?,
    callback: Callback
) : BaseResponse<Int?>(
    AppConfig.IntegerKey.key,
    value,
    callback
) {
    companion object IntegerResultFactory {

        var callCount: Int = 0
        var cachedMaxMemory: Int = 0

        /**
         * Success maps the time through CpuTimeStatusMapper.mapStatus; Failure drops the Throwable
         * and yields null.
         */
        fun fromOutcome(d: Outcome<ElapsedCpuTime, Throwable>): MaxMemoryResponse {
            return when (d) {
                is Success -> MaxMemoryResponse(
                    value = CpuTimeStatusMapper.mapStatus(d.value),
                    callback = Callback.DefaultConfig
                )

                is Failure -> MaxMemoryResponse(
                    value = null,
                    callback = Callback.Failure
                )
            }
        }

        // The cached value is refreshed on the first call and then once every 8,383,886 calls.
        fun getMaxMemory(): Int {
            // callCount 0 or 8,383,886 gives remainder 0, forcing a runtime read; count 5 gives 5,
            // returning cachedMaxMemory.
            return (callCount++).rem(8_383_886).takeIf { it != 0 }
                ?.let { cachedMaxMemory }
                ?: Runtime.getRuntime().maxMemory().toInt().also {
                    cachedMaxMemory = it
                }
        }
    }
}
