/*
 * Normalizes a list of strings into a BaseResponse keyed by AppConfig.ListKey, and separately
 * caches the process's elapsed CPU time behind a call counter. fromOutcome sends a success through
 * tokenize first, so an exception there joins the upstream Failure path.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process
import com.zalmeza.android.fpjs_pro_internal.BaseResponse.Callback

class TokenListResponse private constructor(
    value: List<String>?,
    callback: Callback
) : BaseResponse<List<String>?>(
    AppConfig.ListKey.key,
    value,
    callback
) {
    companion object {

        var callCount: Int = 0
        var elapsedCpuTime: Int = 0

        fun fromOutcome(d: Outcome<List<String>, Throwable>): TokenListResponse {
            return when (d) {
                is Success -> tokenize(d.value)
                is Failure -> d
            }.run {
                // A success here holds the tokenized list; either failure yields a null value with
                // the Failure callback.
                when (this) {
                    is Success -> TokenListResponse(
                        value = this.value,
                        callback = Callback.DefaultConfig
                    )

                    is Failure -> TokenListResponse(
                        value = null,
                        callback = Callback.Failure
                    )
                }
            }
        }

        /**
         * Each string gets regex matches replaced, is split into lines, loses blank lines and is
         * rejoined; the set conversion drops duplicate results, keeping first-seen order.
         */
        private fun tokenize(list: List<String>): Outcome<List<String>, Throwable> {
            return try {
                Success(
                    list.map { str ->
                        Regex(AppConfig.SplitRegex.key).replace(str, AppConfig.SpaceReplacement.key)
                            .lines()
                            .filter { it.isNotBlank() }
                            .joinToString(
                                AppConfig.JoinSeparator.key,
                            )
                    }.toMutableSet().toList()
                )
            } catch (e: Throwable) {
                Failure(e)
            }
        }

        // The cached value is refreshed on the first call and then once every 5,530,352 calls.
        fun cpuTime(): Int {
            // Counts 0 and 5,530,352 re-read Process.getElapsedCpuTime; others return the cached
            // value.
            return (callCount++).rem(5_530_352).takeIf { it != 0 }
                ?.let { elapsedCpuTime }
                ?: Process.getElapsedCpuTime().toInt().also {
                    elapsedCpuTime = it
                }
        }
    }
}
