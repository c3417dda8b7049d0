/*
 * Looks up an installed package's data directory through the package manager and pairs it with the
 * package name in an InstrumentationInfo. The lookup is packaged as a task and handed to a runner
 * method that is found reflectively. A cached Method is tried first, and only on a miss is it
 * resolved afresh. The runner returns an Outcome, which is read with an all-null
 * InstrumentationInfo as its default.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

class AppDataDirProvider(
    private val packageManager: PackageManager?
) : SourceFactory {
    override fun getDataDirInfo(packageName: String): InstrumentationInfo {
        // The task ignores its context argument. A null packageManager or an unknown package name
        // makes the task throw when the runner calls it, not when the lambda is built here.
        val task = { _: SafeWithTimeoutProContext ->
            InstrumentationInfo(
                packageName,
                packageManager!!.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ).dataDir
            )
        }
        // The guarded runner is looked up reflectively and called with its default arguments (mask 7).
        @Suppress("UNCHECKED_CAST")
        val outcome = try {
            // When a cached Method exists, the three computed values below are never evaluated.
            val method = MethodResolver.cachedMethod(942509419) ?: run {
                val first = 848 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                // The sign of the packed position becomes a char by toChar: -1, 0 or 1.
                val second = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                val third = 52 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                MethodResolver.resolveMethod(
                    first,
                    second,
                    third,
                    -1316401137,
                    false,
                    "setPivotYN16904",
                    arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Function1::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, task, 7, null) as Outcome<InstrumentationInfo, *>
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the runner throws, so that inner cause is rethrown when
            // there is one, and the wrapper only otherwise.
            throw e.cause ?: e
        }
        // Whatever the runner produced is read here, with InstrumentationInfo(null, null) passed
        // as the fallback.
        return OutcomeUtils.getOrDefault(outcome, InstrumentationInfo(null, null))
    }
}
