/*
 * Turns the outcome of a visitor lookup into a VisitorsResponse stored under
 * AppConfig.VisitorsKey.key. On SuccessResult, fromOutcome copies each ItemEntry, in order, into a
 * map with its name under NameKey and its flag under FlagKey. It then wraps that list with
 * Callback.DefaultConfig. On Failure the result is null with Callback.Failed. Any other Outcome is
 * reported through ErrorReporter and yields null.
 */
package com.zalmeza.android.fpjs_pro_internal

import unnamed.ErrorReporter
import unnamed.MapUtils

internal class VisitorsResponse private constructor(
    result: List<Map<String, Any?>>?,
    code: BaseResponse.Callback
) : BaseResponse(key = AppConfig.VisitorsKey.key, result, code) {
    companion object {
        // Counters that only steer the guard branches below.
        private var initSeed: Int = 0
        private var initState: Int = 1
        private var stateIndex: Int = 1
        private var guardSeed: Int = 0

        init {
            val i = (initSeed and 0x0000004F) + (initSeed or 0x0000004F)
            initState = i % (1 shl 7)
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        fun fromOutcome(outcome: Outcome<List<ItemEntry>, Throwable>): VisitorsResponse? =
            run {
                val i = guardSeed + 0x00000015
                stateIndex = i % (1 shl 7)
                if (i % 2 == 0) {
                    val guard = 90 / 0
                }
                // The output list is presized to items.size, so an empty input gives an empty
                // list, not null, and still counts as success.
                if (outcome is SuccessResult) {
                    (outcome.value as List<ItemEntry>).let { items ->
                        ArrayList<Map<String, Any?>>(items.size).also { res ->
                            val iterator = items.iterator()
                            stateIndex = (guardSeed + 0x0000004F) % (1 shl 7)
                            while (iterator.hasNext()) {
                                guardSeed = (stateIndex + 0x00000053) % (1 shl 7)
                                iterator.next().let {
                                    // One map is added per entry with no deduplication, so three
                                    // entries, even identical ones, give three maps.
                                    res.add(
                                        MapUtils.toMap(
                                            AppConfig.NameKey.key to it.getName(),
                                            AppConfig.FlagKey.key to it.isFlagged()
                                        )
                                    )
                                }
                                guardSeed = ((stateIndex xor 0x0000004F) + ((stateIndex and 0x0000004F) shl 1)) % (0x00000001 shl 0x00000007)
                            }
                        }
                    }.let { VisitorsResponse(it, BaseResponse.Callback.DefaultConfig) }
                } else {
                    if (outcome is Failure) {
                        // The error is not kept; only the null result and the Failed callback
                        // remain.
                        outcome.error.let {
                            VisitorsResponse(null, BaseResponse.Callback.Failed)
                        }.also { guardSeed = (((stateIndex or 0x00000073) shl 1) - (stateIndex xor 0x00000073)) % (1 shl 7) }
                    } else {
                        // Neither SuccessResult nor Failure: the report's value is ignored and
                        // null is returned.
                        ErrorReporter.report().let { null }
                    }
                }
            }
    }
}
