/*
 * Converts an integer outcome into a response under the int-result signal name. Because the
 * constructor is private, instances come only from the factory.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class IntResult private constructor(
    value: Int?,
    callback: Callback,
) : BaseResponse<Int>(
    name = AppConfig.IntResultSignal.signalName(),
    value = value,
    callback = callback,
) {
    companion object {
        /**
         * A success keeps its integer with the default callback. A failure drops the throwable and
         * yields a null value with the error callback.
         */
        @JvmStatic
        fun fromResult(d: Outcome<Int, Throwable>) =
            when (d) {
                is Success ->
                    IntResult(
                        value = d.value,
                        callback = Callback.DefaultConfig,
                    )
                is Failure ->
                    IntResult(
                        value = null,
                        callback = Callback.Error,
                    )
            }
    }
}
