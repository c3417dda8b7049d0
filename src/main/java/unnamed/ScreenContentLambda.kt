/*
 * A two-argument composable body whose shape depends on which constructor built it. Branch 0 emits
 * a top-start box whose modifier carries a remembered StateSetter for the state, runs the
 * ComposableLambda inside it, then calls ContentHost.Content with a remembered StateValueSupplier.
 * Branch 1 emits a top-start box whose modifier chain starts from EmptyModifier with the string
 * "Container" and wraps an ActionDispatcher3, then runs the given function as the box's content.
 * The fields are typed loosely so both shapes fit, and each branch casts them back, so a mismatch
 * throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.functions.Function2

class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke switches on this value.
     */
    @JvmField val branch: Int
    @JvmField val state: BooleanState
    /**
     * subject, extra and child hold the modifier, content and host for branch 0, and the source,
     * container and function for branch 1.
     */
    @JvmField val subject: Any
    @JvmField val extra: Any
    @JvmField val child: Any

    constructor(modifier: Modifier, state: BooleanState, content: ComposableLambda, host: ContentHost) {
        this.branch = 0
        this.state = state
        this.subject = modifier
        this.extra = content
        this.child = host
    }

    constructor(state: BooleanState, source: StateSource, container: ContainerSpec, function: Function2<*, *, *>) {
        this.branch = 1
        this.state = state
        this.subject = source
        this.extra = container
        this.child = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (branch) {
            0 -> {
                val uiComposer = composer as Composer
                val flags = (changed as Number).toInt()
                // Low bits equal to 2 mean the caller reported no change; any other value asks for
                // execution, and bit 0 is passed separately as the force flag.
                val hasChanges = (flags and 3) != 2
                val forced = flags and 1
                val impl = uiComposer as Composer
                if (impl.shouldExecute(forced, hasChanges)) {
                    val modifier = subject as Modifier
                    // The callback is created once, when the slot is ComposerEmpty.EMPTY, and then
                    // reused, so the same instance survives recompositions.
                    var positionCallback = impl.rememberedValue()
                    val holder = this.state
                    val empty = ComposerEmpty.EMPTY
                    if (positionCallback === empty) {
                        positionCallback = StateSetter(holder, 1)
                        impl.updateRememberedValue(positionCallback)
                    }
                    val measured = androidx.compose.ui.layout.a.d(modifier, positionCallback as Function1<*, *>)
                    val content = extra as ComposableLambda
                    val host = child as ContentHost
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, true)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocals()
                    // The modifier holding the remembered callback is materialized and then
                    // attached to the box node below.
                    val materialized = ModifierMaterializer.materialize(impl, measured)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, boxPolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(impl, locals, UiNodeSetters.setLocals)
                    val setHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        HashUpdates.apply(keyHash, impl, keyHash, setHash)
                    }
                    NodeUpdater.set(impl, materialized, UiNodeSetters.setModifier)
                    // The content runs inside the box before ContentHost.Content, so its nodes
                    // come first among the box's children.
                    content.invoke(impl, 0)
                    // This second remembered slot is read in a fixed order after the first; the
                    // order of rememberedValue calls must stay the same on every composition, or
                    // the values would swap.
                    var valueSupplier = impl.rememberedValue()
                    if (valueSupplier === empty) {
                        valueSupplier = StateValueSupplier(holder, 1)
                        impl.updateRememberedValue(valueSupplier)
                    }
                    // The host receives the remembered supplier, built once from the same state
                    // holder, and 6 as its changed mask.
                    host.Content(valueSupplier as Function0<*>, impl, 6)
                    // Closes the box node opened by startReusableNode.
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val uiComposer = composer as Composer
                val flags = (changed as Number).toInt()
                val hasChanges = (flags and 3) != 2
                val forced = flags and 1
                val impl = uiComposer as Composer
                if (impl.shouldExecute(forced, hasChanges)) {
                    // The modifier chain for this branch begins from EmptyModifier together with
                    // the string "Container".
                    val tagged = androidx.compose.ui.layout.a.c(EmptyModifier.INSTANCE, "Container")
                    // This is a bound reference to state's value, passed along instead of the
                    // value read at this moment.
                    val valueRef = BoundPropertyRef(this.state, BooleanState::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    // The alignment is resolved from the StateSource and handed to the dispatcher
                    // together with the container.
                    val alignment = AlignmentProvider.alignmentOf(subject as StateSource)
                    val container = extra as ContainerSpec
                    val drawn = androidx.compose.ui.draw.a.c(tagged, ActionDispatcher3(valueRef, container, alignment, 13))
                    val function = child as Function2<Any?, Any?, Any?>
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, true)
                    // The key hash here comes from KeyHashes.current, whereas branch 0 uses
                    // compoundKeyHash.hashCode().
                    val keyHash = KeyHashes.current(impl)
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(impl, drawn)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, boxPolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(impl, locals, UiNodeSetters.setLocals)
                    val setHash = UiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        HashUpdates.apply(keyHash, impl, keyHash, setHash)
                    }
                    NodeUpdater.set(impl, materialized, UiNodeSetters.setModifier)
                    // The function is the box's only content and is run with a changed mask of 0.
                    function.invoke(impl, 0)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
