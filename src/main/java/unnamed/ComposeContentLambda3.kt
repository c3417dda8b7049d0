/*
 * Wraps a composable lambda as a three-argument function whose behaviour is chosen by kind. Kind 0
 * ignores the receiver and emits one layout node with a padded modifier and a box measure policy.
 * It then composes content inside that node with ColumnScopeReceiver.instance. Any other kind
 * forwards the receiver to content, adding change tracking for it when the caller supplied none.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.functions.Function3

class ComposeContentLambda3(val content: ComposableLambda, val kind: Int) :
    Function3<Any?, Composer?, Int, Unit> {
    override fun invoke(
        receiver: Any?,
        composer: Composer?,
        changed: Int
    ) {
        when (this.kind) {
            0 -> {
                val impl = composer as Composer
                val flags = changed
                // The body may be skipped only when changed and 0x11 equals 16. So changed 16 may
                // skip, while changed 17 or 0 runs the body.
                if (impl.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    val paddedModifier = androidx.compose.foundation.layout.a.o(Modifier, 12f, 12f, 12f, 0f, 8)
                    val boxMeasurePolicy = BoxMeasure.measurePolicy(PaddingSpec(12f, true, LambdaBlock(0)), Alignment.horizontal, impl, 6)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = rememberModifier(impl, paddedModifier)
                    val composeUiNode = ComposeNodeSetters.factory
                    // The node started here is closed by impl.end(true) below. A new node is
                    // created only while inserting; otherwise the existing node is reused.
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(composeUiNode) else impl.useNode()
                    ComposeNodeUpdate.set(impl, boxMeasurePolicy, ComposeNodeSetters.measurePolicy)
                    ComposeNodeUpdate.set(impl, localMap, ComposeNodeSetters.localMap)
                    val function2 = ComposeNodeSetters.compositeKeyHash
                    // The key hash is written only for a new node, or when it differs from the
                    // remembered value.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeNodeReconcile.applyKeyHash(keyHash, impl, keyHash, function2)
                    }
                    ComposeNodeUpdate.set(impl, materialized, ComposeNodeSetters.modifier)
                    content.invoke(ColumnScopeReceiver.instance, impl, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = receiver
                val impl = composer as Composer
                var flags = changed
                // When bits 1 and 2 hold no state for the receiver, impl.changed decides: 4 means
                // changed, 2 means unchanged.
                if (flags and 6 == 0) {
                    flags = flags or if (impl.changed(scope)) 4 else 2
                }
                // With changed 16 and an unchanged receiver, flags become 18, and 18 and 0x13 is
                // 18, so the body may be skipped. With changed 0, flags are 2 and the body runs;
                // only bits 1 to 3 reach content.
                if (impl.shouldExecute(flags and 0x13 != 18, flags and 1)) {
                    content.invoke(scope, impl, flags and 0xe)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
