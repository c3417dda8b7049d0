/*
 * Turns a Boolean outcome into a response tagged with ConfigC's endpoint, following the same
 * pattern as ConsentResult.
 */
package com.zalmeza.android.fpjs_pro_internal

class FlagResult private constructor(result: Boolean?, callbackType: BaseResponse.Callback) : BaseResponse<Boolean>(
    AppConfig.ConfigC.getEndpoint(),
    result, callbackType
) {
    companion object {
        /**
         * A success keeps its value with DefaultConfig. A failure carries null, with Loading when
         * the flag is On and Error when it is Off.
         */
        fun fromFlagResult(outcome: Outcome<Boolean, RequestBuilder.Flag>): FlagResult {
            return when (outcome) {
                is Success<Boolean> -> FlagResult(
                    outcome.value,
                    BaseResponse.Callback.DefaultConfig
                )

                is Failure<RequestBuilder.Flag> -> when (outcome.throwable) {
                    RequestBuilder.Flag.On -> FlagResult(
                        null,
                        BaseResponse.Callback.Loading
                    )
                    RequestBuilder.Flag.Off -> FlagResult(
                        null,
                        BaseResponse.Callback.Error
                    )
                }
            }
        }
    }
}
