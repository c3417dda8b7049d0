package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.UnknownError

/**
 * Turns any Throwable into an UnknownError. Its description holds a fixed support message, the
 * throwable's toString and its formatted stack trace, each ending in a newline.
 */
object ErrorMapper {

    fun fromThrowable(throwable: Throwable): Error {
        val message = "Internal unexpected error occurred. Please contact support.\n${throwable}\n${
            formatStackTrace(
                throwable
            )
        }\n"
        return UnknownError(description = message)
    }
}
