/*
 * Adds Compose UI helpers: one scales a typeface's weight by the system font-weight setting, one
 * sorts listener objects into a list, and the rest emit Compose nodes by calling the Composer
 * runtime directly. PopupContent and DropDownMenu record each parameter's change state as a bit
 * slot in an int named dirty. They skip work when every slot reads unchanged, and they register a
 * restart lambda so recomposition can call them again with the same arguments. ScreenContent emits
 * a column node, and resolveModifier and rememberModifier expand a modifier chain inside a
 * composer group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import kotlin.math.max
import kotlin.math.min

object ComposeHelpers {
    /**
     * Returns a new typeface only when there is a real weight change to apply; null means the
     * caller should keep its base typeface, and before Android S it is always null.
     */
    @JvmStatic
    fun adjustTypefaceWeight(configuration: Configuration, baseTypeface: Typeface?): Typeface? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val contentScale = configuration.fontWeightAdjustment
            // Int.MAX_VALUE is the platform's undefined value for fontWeightAdjustment, so it and
            // zero both count as no adjustment.
            val iStreamHint = Int.MAX_VALUE
            if (contentScale != iStreamHint && configuration.fontWeightAdjustment != 0 && baseTypeface != null) {
                // The summed weight is clamped to 1..1000. For example, 400 + 300 gives 700, 900 +
                // 300 is cut to 1000, and 100 - 300 is raised to 1.
                Typeface.create(baseTypeface, min(max(1, baseTypeface.weight + configuration.fontWeightAdjustment), 1000), baseTypeface.isItalic);
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Adds the item's own value when it is a StateChangeListenerItem, and otherwise adds the
     * listener wrapped in a StateChangeListenerAdapter.
     */
    @JvmStatic
    fun addToList(vv: StateChangeListener, list: ArrayList<Any?>) {
        if (vv is StateChangeListenerWrapper) {
            // A StateChangeListenerWrapper is rejected outright, and nothing is added to the list.
            throw NullPointerException()
        }
        if (vv is StateChangeListenerItem) {
            list.add(vv.value)
        } else {
            list.add(StateChangeListenerAdapter(vv))
        }
    }

    /**
     * Emits one popup item as a row node that takes the given modifier, click handler, enabled
     * flag and arrangement, and runs content under the typography's menuItemStyle.
     */
    @JvmStatic
    fun PopupContent(
        content: ComposableLambda,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: ItemStyle,
        arrangement: ColumnScopeWrapper,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1325192924)
        // change flags of each parameter
        var dirty = if ((changed and 6) == 0) {
            (if (impl.changedInstance(content)) 4 else 2) or changed
        } else {
            changed
        }
        // Each parameter owns a 3-bit slot in changed. A zero slot means the caller did not know,
        // so it is filled from the composer: 32 means onClick changed and 16 means it is the same,
        // and for modifier 256 means changed and 128 means same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(null)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(null)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.changedBoolean(enabled)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (impl.changed(shape)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (impl.changed(arrangement)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (impl.changed(null)) 67108864 else 33554432)
        }
        // 38347922 is 0x2492492, the pattern in which every slot reads same and bit 0 is clear.
        // Any other masked value, or bit 0 of dirty being set, lets the body run; otherwise the
        // whole group is skipped.
        if (impl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
            // The row's modifier starts from the caller's modifier with the RippleFactory
            // indication, enabled and onClick, then adds the constants 1.0f and 112, 48 and 280
            // through the layout helpers, and applies arrangement last.
            val itemModifier = androidx.compose.foundation.layout.a.j(
                androidx.compose.foundation.layout.c.m(
                    androidx.compose.foundation.layout.c.d(
                        androidx.compose.foundation.c.b(
                            modifier,
                            null,
                            RippleFactory.create(0.0f, 6, 0L, true),
                            enabled,
                            null,
                            onClick,
                            24
                        ),
                        1.0f
                    ),
                    112.0f, 48.0f, 280.0f, 8
                ),
                arrangement
            )
            val verticalAlignment = Alignments.centerVertically
            val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, impl, 48)
            val keyHash = CompositeKeys.currentHash(impl)
            val localMap = impl.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(impl, itemModifier)
            val constructor = NodeOps.constructor
            // The node is created on the first composition and reused after that. The setters that
            // follow must run in this order between startReusableNode and endGroup(true).
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, measurePolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(impl, localMap, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged hash costs no update.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeyUpdater.update(keyHash, impl, keyHash, setKeyHash)
            }
            NodeUpdater.set(impl, materialized, NodeOps.setModifier)
            // The row's children come from a lambda remembered under a fixed key and built from
            // shape, enabled and content, so they see the menu item text style as their default.
            TextStyleProvider.provide(
                (impl.consume(TypographyLocals.localTypography) as TextStyles).menuItemStyle,
                ComposableLambdas.remember(865999929, PopupItemRow(shape, enabled, content), impl),
                impl,
                48
            )
            // Passing true closes the node group opened by startReusableNode.
            impl.endGroup(true)
        } else {
            impl.skipToGroupEnd()
        }
        // A null scope means there is no restart scope to set. Otherwise the scope replays this
        // call with the original changed value, not dirty.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PopupContentRestart(content, onClick, modifier, enabled, shape, arrangement, changed)
        }
    }

    /**
     * Draws an animated menu surface whose scale (0.8 to 1) and alpha (0 to 1) follow
     * expandedState, and hosts content inside it.
     */
    @JvmStatic
    fun DropDownMenu(
        modifier: Modifier,
        expandedState: ExpandState,
        originState: OriginState,
        scrollState: ScrollHolder,
        shape: ShapeSpec,
        containerColor: Long,
        elevation: Float,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(848986741)
        // change flags of each parameter
        val dirty = changed or
                (if (impl.changed(modifier)) 4 else 2) or
                (if (impl.changed(expandedState)) 32 else 16) or
                (if (impl.changed(originState)) 256 else 128) or
                (if (impl.changed(scrollState)) 2048 else 1024) or
                (if (impl.changed(shape)) 16384 else 8192) or
                (if (impl.changedLong(containerColor)) 131072 else 65536) or
                (if (impl.changedFloat(0.0f)) 1048576 else 524288) or
                (if (impl.changedFloat(elevation)) 8388608 else 4194304) or
                (if (impl.changed(null)) 67108864 else 33554432) or
                (if (impl.changedInstance(content)) 536870912 else 268435456)
        // All ten slots are ORed in from the composer without checking changed first. The skip
        // test works like PopupContent's, with the 0x12492492 pattern over ten slots.
        if (impl.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            // Shifting dirty right by 3 moves expandedState's slot into the first slot, and 0x30
            // fills the label's slot.
            val transition = TransitionFunctions.rememberTransition(
                expandedState, "DropDownMenu", impl, ((dirty shr 3) and 0xe) or 0x30
            )
            val targetState = transition.targetState
            val scaleSpec = MotionSpecs.specFor(MotionToken.FastSpatial, impl)
            val alphaSpec = MotionSpecs.specFor(MotionToken.FastEffects, impl)

            val expanded = transition.currentState() as Boolean
            // Each pair of start and end replace groups must stay balanced and keep its key, or
            // the composer's group structure shifts between compositions.
            impl.startReplaceGroup(143964305)
            val scale = if (expanded) {
                1f
            } else {
                0.8f
            }
            impl.endGroup(false)
            val targetExpanded = targetState.value as Boolean
            impl.startReplaceGroup(143964305)
            val scaleTwo = if (targetExpanded) {
                1f
            } else {
                0.8f
            }
            impl.endGroup(false)
            transition.segment()
            impl.startReplaceGroup(-745957716)
            impl.endGroup(false)
            val floatConverter = ConverterDefaults.floatConverter
            // The scale runs from 0.8 when collapsed to 1 when expanded, using the FastSpatial
            // spec.
            val scaleAnimation = TransitionFunctions.createFloatAnimation(
                transition, scale, scaleTwo, scaleSpec, floatConverter, impl, 0
            )

            val visible = transition.currentState() as Boolean
            impl.startReplaceGroup(892761509)
            val alpha = if (visible) {
                1f
            } else {
                0f
            }
            impl.endGroup(false)
            val targetVisible = targetState.value as Boolean
            impl.startReplaceGroup(892761509)
            val alphaTwo = if (!targetVisible) {
                0f
            } else {
                1f
            }
            impl.endGroup(false)
            transition.segment()
            impl.startReplaceGroup(2839488)
            impl.endGroup(false)
            // The alpha runs from 0 when hidden to 1 when visible, using the FastEffects spec.
            val alphaAnimation = TransitionFunctions.createFloatAnimation(
                transition, alpha, alphaTwo, alphaSpec, floatConverter, impl, 0
            )

            val localFlag = impl.consume(ModeLocals.enabledLocal) as Boolean
            // (dirty and 0x70) == 32 is true when expandedState's slot reads changed. That, a new
            // local flag, or a new animation object rebuilds the remembered layer block; otherwise
            // the cached block is reused.
            val invalid = impl.changedBoolean(localFlag) or impl.changed(scaleAnimation) or
                    ((dirty and 0x70) == 32) or impl.changed(alphaAnimation)
            var layerBlock = impl.rememberedValue()
            if (invalid || layerBlock === ComposerDefaults.EMPTY) {
                val block = MenuLayerBlock(localFlag, expandedState, originState, scaleAnimation, alphaAnimation)
                impl.updateRememberedValue(block)
                layerBlock = block
            }
            @Suppress("UNCHECKED_CAST")
            val layerModifier = androidx.compose.ui.graphics.a.a(
                ModifierRoot.instance, layerBlock as Function1<Any?, Unit>
            )
            // Builds the surface content from modifier, scrollState and content. A fixed key keeps
            // the same lambda instance across recompositions.
            val menuContent = ComposableLambdas.remember(
                -1463404422, ContentLambda(modifier, scrollState, content, 1), impl
            )
            val shifted9 = dirty shr 9
            val shifted6 = dirty shr 6
            // The flags move dirty's slots into surface's parameter positions. For example,
            // shape's changed value 16384 shifted right by 9 becomes 32, the changed value of
            // surface's second slot, and 0xc00000 fills menuContent's slot with a fixed value.
            Panels.surface(
                layerModifier, shape, containerColor, 0L, 0.0f, elevation, null, menuContent, impl,
                (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                        (0x70000 and shifted6) or (shifted6 and 0x380000),
                8
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart lambda carries the original changed value, so a restart recomputes every
            // slot from the composer again.
            scope.updateBlock = DropDownMenuRestart(
                modifier, expandedState, originState, scrollState, shape, containerColor, elevation, content, changed
            )
        }
    }


}

const val STABILITY = 0

// Emits a column layout node and runs the content inside its scope
fun ScreenContent(content: ComposableLambda, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(1467382418)
    // Execution is skipped only when content's slot reads 2, which means unchanged, and bit 0 is
    // clear.
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        val policy = ColumnPolicies.create(Arrangements.top, Alignments.start, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val modifier = rememberModifier(impl, EmptyModifier.INSTANCE)
        val factory = NodeOps.create
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        UpdaterSupport.set(impl, policy, NodeOps.setMeasurePolicy)
        UpdaterSupport.set(impl, locals, NodeOps.setLocals)
        val setKeyHash = NodeOps.setKeyHash
        // As in PopupContent, the key hash is written only for a new node or a hash that differs
        // from the remembered one.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        UpdaterSupport.set(impl, modifier, NodeOps.setModifier)
        // Content runs inside the node, so the children it emits are laid out by the column policy
        // set above.
        content.invoke(ColumnScopeImpl.INSTANCE, impl, 54)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Recomposition reruns this function with the same content and changed value.
        scope.block = RestartLambda(content, changed, 1)
    }
}

/**
 * Appends a ComposedElement that holds the inspector info and factory; resolveModifier expands it
 * later.
 */
fun decorate(
    modifier: Modifier,
    inspectorInfo: Function1<*, *>,
    factory: Function3<*, *, *, *>
): Modifier = modifier.then(ComposedElement(inspectorInfo, factory))

/**
 * Expands the composed elements of the chain inside a replace group.
 * A chain without any is returned unchanged.
 */
fun resolveModifier(composer: Composer, modifier: Modifier): Modifier {
    // If no element is composed, the chain is returned as is, and no group is opened.
    if (modifier.all(ElementChecks.NOT_COMPOSED)) return modifier

    val impl = composer as Composer
    impl.startReplaceGroup(1219399079)
    val result = modifier.foldIn(EmptyModifier.INSTANCE, ComposerLambda(impl, 4)) as Modifier
    impl.end(false)
    return result
}

/**
 * Runs resolveModifier inside its own replaceable group, so its groups stay under a fixed key.
 */
fun rememberModifier(composer: Composer, modifier: Modifier): Modifier {
    val impl = composer as Composer
    impl.startReplaceableGroup(439770924)
    val result = resolveModifier(impl, modifier)
    impl.end(false)
    return result
}
