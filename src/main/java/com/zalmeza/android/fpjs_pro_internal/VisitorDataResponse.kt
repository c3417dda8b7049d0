/*
 * Converts a visitor-data Outcome into a response built on the default app config: a success
 * passes its map of arrays of longs with the Ok callback, and a failure passes no data with the
 * Error callback.
 */
package com.zalmeza.android.fpjs_pro_internal

import unnamed.ErrorReporter

/**
 * The constructor is private, so instances come only from from().
 */
class VisitorDataResponse private constructor(data: Map<String, Array<Long>>?, callback: BaseResponse.Callback) :
    BaseResponse(AppConfig.Default.defaultConfig(), data, callback) {

    companion object {
        /**
         * Returns null only for an Outcome that is neither Success nor Failure, after reporting it
         * as unreachable.
         */
        fun from(visitorData: Outcome<Map<String, Array<Long>>, Throwable>): VisitorDataResponse? = when (visitorData) {
            is Success -> VisitorDataResponse(
                data = visitorData.value,
                callback = BaseResponse.Callback.Ok
            )
            is Failure -> run {
                val error = visitorData.throwable
                VisitorDataResponse(
                    data = null,
                    callback = BaseResponse.Callback.Error
                )
            }
            else -> {
                // Neither success nor failure: should never happen
                ErrorReporter.unreachable()
                null
            }
        }
    }
}
