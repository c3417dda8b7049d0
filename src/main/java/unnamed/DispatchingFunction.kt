/*
 * When called with two arguments, invokes one of two members on its bound receiver, choosing by
 * kind, and returns Unit either way.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Bound function reference; kind selects which member of the receiver is invoked.
class DispatchingFunction(
    arity: Int,
    impl: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, impl, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = receiver
        // Kind 0 passes p1 as a Composer and p2 as an Int to the receiver's content. Any other
        // kind reads p1 as IdValue and launches an update in the holder's scope, returning before
        // that update runs. Arguments of the wrong type throw ClassCastException.
        when (kind) {
            0 -> {
                (target as ComposeContentHost).content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                val value = (p1 as IdValue).value
                val holder = target as DiscountViewModelHolder
                holder.scopeOwner.scope().launch(
                    block = DiscountUpdateLambda(holder, value, null, 2) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
        }
    }
}
