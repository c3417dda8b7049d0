/*
 * Holds composition helpers under an abstract type that pairs an applicability test with a result
 * builder over a LazyValueHolder. The main helper remembers one ComposableLambda per call site
 * and, when a tracked lambda gets a different block, invalidates the scopes that read it. Other
 * helpers pack bits into three-bit slots and decide whether a subscription can be reused.
 */
package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

abstract class StateCache {

    abstract fun isApplicable(holder: LazyValueHolder?): Boolean

    abstract fun createResult(holder: LazyValueHolder?): Any?

    companion object {

        const val INITIAL_VALUE = 0

        // The slot wraps every ten: slot 12 gives 12 % 10 * 3 + 1 = 7, so bits are shifted left by
        // 7, and slot 0 gives a shift of 1.
        @JvmStatic
        fun computeShift(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

        // Remembers one ComposableLambda per call site; a changed block invalidates its tracked scopes.
        @JvmStatic
        fun rememberValue(key: Int, block: ScopeHolder?, composer: ComposerApi): ComposableLambda {
            val composerImpl = composer as ComposerEngine
            var remembered = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = composableLambdaInstance(key, true, block)
                composerImpl.updateRememberedValue(remembered)
            }
            val content = remembered as ComposableLambda
            // Blocks are compared with equals; replacing null only stores the new block, and only
            // a tracked lambda that had a previous block invalidates its scopes.
            if (content.captured != block) {
                val wasEmpty = content.captured == null
                content.captured = block
                if (!wasEmpty && content.tracked) {
                    val scope = content.scope
                    if (scope != null) {
                        scope.owner?.invalidate(scope, null)
                        content.scope = null
                    }
                    val scopes = content.scopes
                    if (scopes != null) {
                        val size = scopes.size
                        for (index in 0 until size) {
                            val pending = scopes[index] as Subscription
                            pending.owner?.invalidate(pending, null)
                        }
                        scopes.clear()
                    }
                }
            }
            return content
        }

        // True for a null or invalid scope or the same subscription; otherwise the anchors are
        // compared, and other must then be non-null or !! throws NullPointerException.
        @JvmStatic
        fun canReuse(scope: Subscription?, other: Subscription?): Boolean =
            scope == null || !scope.isValid() || scope == other || scope.anchor == other!!.anchor
    }
}
