/*
 * Builds a StatusResponse, a BaseResponse stored under AppConfig.StatusKey.key, from the outcome
 * of a SystemInfoSource lookup. fromOutcome takes one of three branches. A SuccessResult yields
 * the source's toCode() value with Callback.DefaultConfig. A Failure yields a null result with
 * Callback.Failed. Any other Outcome is reported through ErrorReporter and returns null. The
 * companion counters are rewritten on calls but never reach the returned response.
 */
package com.zalmeza.android.fpjs_pro_internal

import unnamed.ErrorReporter

/**
 * The constructor is private, so instances come only from fromOutcome.
 */
internal class StatusResponse private constructor(
    result: Int?,
    code: BaseResponse.Callback
) : BaseResponse(key = AppConfig.StatusKey.key, result, code) {
    companion object {
        // Counters that only steer the guard branch below.
        private var initSeed: Int = 1
        private var initState: Int = ((initSeed and 0x00000015) + (initSeed or 0x00000015)) % (0x00000001 shl 0x00000007)
        private var callSeed: Int = 1
        private var callState: Int = 0

        fun fromOutcome(outcome: Outcome<SystemInfoSource, Throwable>): StatusResponse? =
            run {
                callState = ((callSeed xor 0x0000002B) + ((callSeed and 0x0000002B) shl 1)) % (0x00000001 shl 0x00000007)
                if (outcome is SuccessResult) {
                    outcome.value.let {
                        StatusResponse(it.toCode(), BaseResponse.Callback.DefaultConfig)
                    }.also { callState = (callSeed + 0x00000071) % (0x00000001 shl 0x00000007) }
                } else {
                    if (outcome is Failure) {
                        // The error is dropped; callers see only the null result and the Failed
                        // callback.
                        outcome.error.let {
                            StatusResponse(null, BaseResponse.Callback.Failed)
                        }.also {
                            val i = (callSeed xor 0x00000021) + ((callSeed and 0x00000021) shl 1)
                            callState = i % (0x00000001 shl 0x00000007)
                            if (i % 2 != 0) {
                                val guard = 30 / 0
                            }
                        }
                    } else {
                        // The report's return value is discarded and the method returns null
                        // rather than a response.
                        ErrorReporter.report().let { null }
                    }
                }
            }
    }
}
