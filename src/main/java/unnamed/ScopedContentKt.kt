/*
 * Emits a layout node whose behaviour comes from a remembered ScopeHolder, following Compose's
 * restart-group pattern. ScopedContent works out which of its arguments changed, creates the
 * holder once per call site, and hands a shifted change mask to ScopedEffect. ScopedEffect creates
 * or reuses the node, pushes the holder's setters, context, content, locals and modifier onto it,
 * and registers a side-effect callback bound to the holder. Each function stores a recompose block
 * that re-invokes it with its original arguments and flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("ScopedContentKt")

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

val defaultState = InsetsState(1)

/**
 * Remembers a [ScopeHolder] and delegates to [ScopedEffect].
 */
fun ScopedContent(
    modifier: Modifier?,
    content: Function2<*, *, *>,
    composer: ComposerHandle,
    changed: Int,
    defaults: Int
) {
    // May be replaced by ModifierRoot.empty when the caller left the modifier defaulted; the
    // recompose block captures this final value.
    var currentModifier = modifier
    val runtime = composer as RuntimeComposer
    runtime.startRestartGroup(-1298353104)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    if (modifierDefaulted != 0) {
        // A defaulted modifier is marked as 6. 6 and 0x13 equals 2, so in the skip test below it
        // counts as unchanged.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // A slot left at 0 by the caller is resolved here: 4 when the value differs from the
        // stored one and 2 when it matches.
        dirty = (if (runtime.changed(currentModifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (runtime.changedInstance(content)) 32 else 16)
    }
    // The group may be skipped only when the modifier slot is 2, the content slot is 16 and bit 1
    // (force) is clear, which gives 18. Any change or force runs the body.
    if (runtime.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefaulted != 0) {
            currentModifier = ModifierRoot.empty
        }
        // Composer.Empty means the slot has no stored value yet. The holder is therefore built
        // only on first composition and reused on later ones.
        var holder = runtime.rememberedValue()
        if (holder === Composer.Empty) {
            holder = ScopeHolder(SharedSingletons.defaultPolicy)
            runtime.updateRememberedValue(holder)
        }
        // Shifting by 3 moves the modifier bits 2/4 into 16/32 and the content bits 16/32 into
        // 128/256, which are ScopedEffect's slots. For example, dirty 18 becomes 144, meaning both
        // are unchanged. The holder's slot is left 0, so ScopedEffect compares the holder itself.
        ScopedEffect(holder as ScopeHolder, currentModifier, content, runtime, (dirty shl 3) and 0x3f0)
    } else {
        runtime.skipToGroupEnd()
    }
    // The scope is non-null only when this group can be recomposed. The stored block replays the
    // call with the original changed and defaults flags.
    val scope = runtime.endRestartGroup()
    if (scope != null) {
        scope.block = ScopedContentRecompose(currentModifier, content, changed, defaults)
    }
}

fun ScopedEffect(
    scopeHolder: ScopeHolder,
    modifier: Modifier?,
    content: Function2<*, *, *>,
    composer: ComposerHandle,
    changed: Int
) {
    val runtime = composer as RuntimeComposer
    runtime.startRestartGroup(-511989831)
    var dirty: Int
    // The flags use the same layout as in ScopedContent, with three slots: holder 2/4, modifier
    // 16/32 and content 128/256.
    if ((changed and 6) == 0) {
        dirty = (if (runtime.changedInstance(scopeHolder)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (runtime.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (runtime.changedInstance(content)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, meaning all three arguments are unchanged. Only then, with the force
    // bit clear, may the node update be skipped.
    if (runtime.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val hashCode = runtime.compoundKeyHash.hashCode()
        val context = CompositionContexts.remember(runtime)
        val materialized = ModifierMaterializer.materialize(runtime, modifier)
        val localMap = runtime.currentLocalMap()
        val factory = NodeFactories.layoutNode
        runtime.startNode()
        // On first composition a new layout node is created; on later passes the existing node at
        // this position is reused.
        if (runtime.inserting) {
            runtime.createNode(factory)
        } else {
            runtime.useNode()
        }
        NodeUpdater.set(runtime, scopeHolder, scopeHolder.rootSetter)
        NodeUpdater.set(runtime, context, scopeHolder.contextSetter)
        NodeUpdater.set(runtime, content, scopeHolder.contentSetter)
        NodeUpdater.set(runtime, localMap, UiNodeOps.setLocalMap)
        NodeUpdater.set(runtime, materialized, UiNodeOps.setModifier)
        val keyHashSetter = UiNodeOps.setKeyHash
        // The key hash is written on insertion, or when it differs from the value stored at this
        // slot.
        if (runtime.inserting || runtime.rememberedValue() != hashCode) {
            SharedHelpers.setCompositeKeyHash(hashCode, runtime, hashCode, keyHashSetter)
        }
        runtime.end(true)
        // Runs the holder callback as a side effect unless the group is skipped
        if (!runtime.isSkipping()) {
            runtime.startReplaceGroup(-1259274676)
            // The callback is rebuilt when a different holder instance arrives, so the effect
            // never runs against a stale holder.
            val holderChanged = runtime.changedInstance(scopeHolder)
            var callback = runtime.rememberedValue()
            if (holderChanged || callback === Composer.Empty) {
                callback = ScopeCallback(scopeHolder, 23)
                runtime.updateRememberedValue(callback)
            }
            Effects.sideEffect(callback as Function0<*>, runtime)
            runtime.end(false)
        } else {
            // This branch opens an empty group under a different key, so each branch keeps its own
            // distinct group at this position.
            runtime.startReplaceGroup(-1259216055)
            runtime.end(false)
        }
    } else {
        runtime.skipToGroupEnd()
    }
    val scope = runtime.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRecompose(scopeHolder, modifier, content, changed, 2)
    }
}
