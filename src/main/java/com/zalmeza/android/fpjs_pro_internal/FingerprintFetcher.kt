/*
 * Runs one fetch of a ZalmeZaProResponse. It builds a timeout policy and a ProbeData record, wraps
 * options.execute in a lambda, and passes that lambda with the total timeout to a static method
 * looked up by reflection. A failed result becomes a ClientTimeout or an UnknownError, depending
 * on which reflectively loaded class the cause belongs to, and any other cause throws. The result
 * is then mapped, the finish time is stamped, and a reporting lambda goes to a second reflected
 * method. FetchStep writes attempts and elapsed time into the same ProbeData that the reporter
 * later receives.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro.ClientTimeout
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import com.zalmeza.android.fpjs_pro.UnknownError
import java.lang.reflect.Method

internal class FingerprintFetcher(
    private val handle: Any,
    private val options: Outcome.FetchOptions,
    private val callback: RequestHost,
    private val client: ItemStore,
    private val reporter: Reporter
) : ItemsProvider {

    override fun fetch(age: Long?, timeout: Int?, query: Map<String, Any>, sizeHint: String): Result<ZalmeZaProResponse, Error> {
        val timeouts = TimeoutPolicy.of(timeout?.toLong(), age)
        val pane = ProbeData(timeout = timeout, age = age)
        // With no total in the policy, Long.MAX_VALUE is passed, so the runner gets no practical
        // limit.
        val effectiveTimeout = timeouts.total()?.toLong() ?: Long.MAX_VALUE

        // The lambda ignores its argument. FetchStep(pane) is the progress callback, so attempt
        // counts and elapsed times land in pane.
        val request: (Any?) -> Any? = {
            options.execute(handle, callback, query, sizeHint, timeouts, FetchStep(pane))
        }

        // The request runner is looked up by reflection and called with (timeout, true, false, request).
        val outcome = try {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val maxVolume = AudioTrack.getMaxVolume()
            // A cached Method is used when present. Otherwise resolve looks it up from these
            // computed arguments.
            val method = (ReflectionLoader.cached(-1093537821)
                ?: ReflectionLoader.resolve(
                    TextUtils.indexOf("", '0', 0, 0) + 849,
                    (-1 - packedPosition.compareTo(0L)).toChar(),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                    930427527,
                    false,
                    "component5",
                    arrayOf<Class<*>>(Long::class.java, Boolean::class.java, Boolean::class.java, Function1::class.java)
                )) as Method
            // The null receiver means a static call. The runner's return value must be a Result,
            // or the cast throws.
            method.invoke(null, effectiveTimeout, true, false, request) as Result<*, *>
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the target. Rethrowing the cause surfaces the
            // original exception, and a throwable without a cause is rethrown as is.
            throw e.cause ?: e
        }

        // Success passes through unchanged. Any other Result type throws
        // NoWhenBranchMatchedException.
        val checked: Result<*, *> = when (outcome) {
            is Success<*> -> outcome
            is Failure<*> -> {
                val cause = outcome.error
                val error: Error = if ((ReflectionLoader.loadClass(
                        1071 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (ImageFormat.getBitsPerPixel(0) + 3907).toChar(),
                        KeyEvent.normalizeMetaState(0) + 62
                    ) as Class<*>).isInstance(cause)
                ) {
                    ClientTimeout()
                } else if ((ReflectionLoader.loadClass(
                        1133 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        TextUtils.indexOf("", "", 0).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 75
                    ) as Class<*>).isInstance(cause)
                ) {
                    // A no-argument method is called on the cause, and its return value becomes
                    // the error description.
                    val description = try {
                        val method = (ReflectionLoader.cached(-275020703)
                            ?: ReflectionLoader.resolve(
                                1019 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                52 - View.combineMeasuredStates(0, 0),
                                1715427589,
                                false,
                                "setPivotYN16904",
                                arrayOf<Class<*>>()
                            )) as Method
                        method.invoke(cause)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A null description makes !! throw NullPointerException.
                    UnknownError(description = description!!.toString())
                } else {
                    // A cause matching neither class throws instead of producing an Error.
                    throw NoWhenBranchMatchedException()
                }
                // Rewrapping means ResponseMapper only sees ClientTimeout or UnknownError as
                // failures.
                Failure(error)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val mapped = ResponseMapper.map(checked)
        // The finish time is stamped after mapping, so it covers the mapping step too.
        pane.finishedAt = TimestampHelper.now()

        // Deferred so the reflected method below decides when the reporter gets client, mapped and
        // pane.
        val report: () -> Unit = {
            reporter.report(client, mapped, pane)
        }

        // The report is handed to a reflectively resolved static method taking a Function0.
        try {
            val method = (ReflectionLoader.cached(-214804761)
                ?: ReflectionLoader.resolve(
                    1206 - Process.getGidForName(""),
                    (3086 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                    MotionEvent.axisFromString("") + 53,
                    2056686467,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Function0::class.java)
                )) as Method
            method.invoke(null, report)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Reached only if the report call above returned without throwing.
        return mapped
    }

    private companion object {
        private val encodedNames = byteArrayOf()

        // Decodes a string from encodedNames.
        private fun decodeName(lengthStep: Int, indexStep: Byte, seed: Byte): String {
            // Reading starts one past this index, because index is incremented before each read.
            var index = 3 - indexStep * 4
            // The first output byte comes straight from the seed, with no table byte involved.
            var value = seed * 4 + 115
            // Each step in lengthStep shortens the output by two bytes.
            val length = 15 - lengthStep * 2
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // The value is built in Int arithmetic and truncated to its low eight bits here.
                out[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to one char, so the string has exactly length
                    // chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = value + -encodedNames[index] - 5
                position = next
            }
        }
    }
}
