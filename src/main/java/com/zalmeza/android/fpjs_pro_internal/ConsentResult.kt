/*
 * Turns a Boolean outcome into a response tagged with ConfigB's endpoint.
 */
package com.zalmeza.android.fpjs_pro_internal

class ConsentResult private constructor(result: Boolean?, callbackType: BaseResponse.Callback) : BaseResponse<Boolean>(
    AppConfig.ConfigB.getEndpoint(),
    result, callbackType
) {
    companion object {
        /**
         * A success keeps its value with DefaultConfig. A failure always carries null, with
         * Loading for the Direct kind and Error for the Indirect kind.
         */
        fun fromOutcome(outcome: Outcome<Boolean, RequestBuilder.Kind>): ConsentResult {
            return when (outcome) {
                is Success<Boolean> -> ConsentResult(
                    outcome.value,
                    BaseResponse.Callback.DefaultConfig
                )

                is Failure<RequestBuilder.Kind> -> when (outcome.throwable) {
                    RequestBuilder.Kind.Direct -> ConsentResult(
                        null,
                        BaseResponse.Callback.Loading
                    )
                    RequestBuilder.Kind.Indirect -> ConsentResult(
                        null,
                        BaseResponse.Callback.Error
                    )
                }
            }
        }
    }
}
