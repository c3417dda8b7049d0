/*
 * Wraps the outcome of a visitor-ID lookup in a BaseResponse that carries the key from
 * AppConfig.Keys.apiKey(). A success gives the ID list and Callback.Ok, and a failure gives a null
 * result and Callback.Failed. The companion keeps rolling slot counters that each conversion
 * advances, plus a process UID that is cached and refreshed by a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process
import unnamed.ErrorReporter

internal class VisitorIdsResult private constructor(
    visitorIds: List<String>?,
    callbackEvent: BaseResponse.Callback
) : BaseResponse(
    apiKey = AppConfig.Keys.apiKey(),
    result = visitorIds,
    callbackEvent = callbackEvent
) {
    companion object {
        @JvmField
        var cachedUid: Int = 0

        @JvmField
        var callCount: Int = 0

        private var slot: Int = 0
        private var nextSlot: Int = 1

        init {
            FetchStep.warmUp()
            FetchStep.warmUp()
        }

        /**
         * Returns null only for an Outcome that is neither a Success nor a Failure.
         */
        fun fromOutcome(
            d: Outcome<List<String>, Throwable>
        ): VisitorIdsResult? {
            // Rolling counters; the parity checks never fail while nextSlot stays odd
            val entry = nextSlot + 41
            // Starting from nextSlot 1, entry is 42, so slot becomes 42 and the even entry passes
            // the check.
            slot = entry % 128
            if (entry % 2 != 0) throw NullPointerException()
            return when (d) {
                is Success -> {
                    val ids = d.value as List<String>
                    VisitorIdsResult(ids, BaseResponse.Callback.Ok)
                        .also {
                            val step = slot + 25
                            // From slot 42, step is 67, so nextSlot stays odd at 67.
                            nextSlot = step % 128
                            if (step % 2 == 0) throw ArithmeticException("/ by zero")
                        }
                }

                is Failure -> {
                    val err = d.error as Throwable
                    VisitorIdsResult(null, BaseResponse.Callback.Failed)
                        .also {
                            val step = nextSlot + 105
                            slot = step % 128
                            if (step % 2 != 0) throw NullPointerException()
                        }
                }

                else -> {
                    // Any other Outcome subtype is reported before null is returned.
                    ErrorReporter.k()
                    null
                }
            }
        }

        fun currentUid(): Int {
            // The UID is read from Process on the first call, when the count is 0. After that it
            // is read again only when the count before incrementing is a multiple of 5339404, and
            // every other call returns the cached value.
            val callCountObtained = callCount
            callCount++
            if (callCountObtained % 5339404 != 0)
                return cachedUid
            cachedUid = Process.myUid()
            return cachedUid
        }
    }

}
