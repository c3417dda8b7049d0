/*
 * Creates BaseResponse instances keyed by AppConfig.StringKey from an Outcome. A SuccessResult
 * gets the DefaultConfig callback and a FailureResult gets the Failure callback. The constructor
 * is private, so from is the only way to obtain an instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import unnamed.ErrorReporter

class StringResponse private constructor(serialNumber: String?, delegate: BaseResponse.Callback) :
    BaseResponse(AppConfig.StringKey.value(), serialNumber, delegate) {

    companion object {
        private var initState = 1
        private var initMirror = 0
        private var primaryState = 1
        private var secondaryState = 0

        /**
         * Runs once when the companion loads. The sum form equals initState + 123, so the initial
         * 1 gives (1 and 123) + (1 or 123) = 1 + 123 = 124.
         */
        init {
            val current = initState
            initMirror = ((current and 0x7b) + (current or 0x7b)) % 128
        }

        /**
         * Wraps the value of a successful outcome, or a failure without a value.
         */
        @JvmStatic
        fun from(outcome: Outcome<String, out Throwable>): StringResponse? {
            val step = secondaryState + 27
            primaryState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            if (outcome is SuccessResult) {
                // Cast to String?, so a non-string value throws ClassCastException, while a null
                // value passes through as a null serialNumber.
                val value = outcome.value as String?
                val response = StringResponse(value, BaseResponse.Callback.DefaultConfig)
                val current = primaryState
                val next = (current xor 0x5d) + ((current and 0x5d) shl 1)
                secondaryState = next % 128
                if (next % 2 != 0) {
                    val unused = 92 / 0
                }
                return response
            }
            if (outcome is FailureResult) {
                val response = StringResponse(null, BaseResponse.Callback.Failure)
                secondaryState = (primaryState + 35) % 128
                return response
            }
            // Only for an Outcome that is neither result type; it reports through ErrorReporter
            // and returns null.
            ErrorReporter.noWhenBranchMatched()
            return null
        }
    }
}
