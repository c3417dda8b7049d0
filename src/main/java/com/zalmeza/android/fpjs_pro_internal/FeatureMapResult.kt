/*
 * Turns a success-or-failure outcome holding a string-to-boolean map into a response under the
 * feature-map signal name. The private constructor leaves the factory below as the only way to
 * build one.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FeatureMapResult private constructor(
    value: Map<String, Boolean>?,
    callback: Callback,
) : BaseResponse<Map<String, Boolean>>(
    name = AppConfig.FeatureMapSignal.signalName(),
    value = value,
    callback = callback
) {
    companion object {
        @JvmStatic
        fun fromResult(d: Outcome<Map<String, Boolean>, Throwable>) =
            when(d) {
                is Success -> {
                    FeatureMapResult(
                        value = d.value,
                        callback = Callback.DefaultConfig
                    )
                }
                is Failure ->{
                    // A failure keeps neither a value nor its throwable; only the error callback
                    // marks it.
                    FeatureMapResult(
                        value = null,
                        callback = Callback.Error
                    )
                }
            }
    }
}
