/*
 * Builds headers responses from the outcome of a headers request, turning a success into a
 * name-to-value map and a failure into a response with no headers. Each header value comes from
 * HeaderEntry.dispatch, called with tokens from a shared counter that refreshes its cached token
 * from TokenSource at fixed intervals.
 */
package com.zalmeza.android.fpjs_pro_internal

import unnamed.TokenSource

/**
 * The constructor is private, so instances are created only through fromResult.
 */
class ApiResponse private constructor(
    headers: Map<String, String>?,
    statusCode: BaseResponse.Callback
) : BaseResponse(RequestTypes.HeadersRequest.typeId(), headers, statusCode) {
    companion object {
        var cachedToken = 0
        var tokenCalls = 0

        fun fromResult(result: Outcome<List<HeaderEntry>, Throwable>): ApiResponse {
            return if (result is SuccessResult) {
                // associate keeps the last value when two entries share a key.
                val headersMap = result.value
                    .associate { entry ->
                        val args = arrayOf<Any?>(entry)
                        val name = entry.getKey()
                        val first = nextToken()
                        val second = nextToken()
                        val third = nextToken()
                        // Four tokens are drawn for each entry, in the order first, second, third,
                        // then the inline call, so each entry advances the shared counter by four.
                        name to (HeaderEntry.dispatch(
                            -1494755291,
                            first,
                            args,
                            second,
                            nextToken(),
                            third,
                            1494755292
                        ) as String)
                    }
                ApiResponse(headersMap, BaseResponse.Callback.Success)
            } else if (result is FailureResult) {
                ApiResponse(null, BaseResponse.Callback.Failure)
            } else {
                // Any outcome that is neither a success nor a failure is rejected.
                throw NoWhenBranchMatchedException()
            }
        }

        // Refreshes the cached token once every 9482956 calls.
        fun nextToken(): Int {
            val current = tokenCalls
            // The counter starts at 0, so the first call refreshes the token; calls 1 to 9482955
            // return the cached value, and call 9482956 refreshes it again.
            val slot = current % 9482956
            tokenCalls = current + 1
            if (slot != 0) {
                return cachedToken
            }
            cachedToken = TokenSource.next()
            return cachedToken
        }
    }
}
