/*
 * Stores the FocusKey it receives into the shared Ref for the caller to read later, and always
 * returns true.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CaptureSelectionLambda(@JvmField val result: Ref.ObjectRef<Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val key = value as FocusKey
        result.element = key
        return true
    }
}
