/*
 * Calls whichever function the shared Ref holds when invoked, so reassigning the Ref's element
 * later changes what runs.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RefFunctionInvoker(
    private val function: Ref.ObjectRef<Function0<Unit>>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        function.element.invoke()
    }
}
