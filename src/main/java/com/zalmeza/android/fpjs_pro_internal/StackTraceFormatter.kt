/*
 * Formats a Throwable's stack frames, one toString per line, yielding an empty string if reading
 * the trace fails.
 */
package com.zalmeza.android.fpjs_pro_internal

internal fun formatStackTrace(throwable: Throwable): String {
    val stackTrace = runCatching { throwable.stackTrace }
    return (stackTrace.toOutcome().getOrDefault(null) ?: emptyArray<StackTraceElement>())
        .filterNotNull()
        .joinToString("\n") { stackTraceElement ->
            stackTraceElement.toString()
        }
}
