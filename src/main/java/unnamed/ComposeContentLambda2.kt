/*
 * Five unrelated two-argument callbacks share this class, and the mode field chooses one. Mode 0
 * forwards to AndroidCompositionLocals_androidKt.a. Mode 1 delivers indexed entries that are not
 * excluded to a channel owner. Mode 2 emits an overlay layout node. Mode 3 shows or drops content
 * depending on a visibility state. Any other mode draws a layer while observing snapshot reads.
 * owner and content are untyped and are cast inside each mode, so each mode needs matching
 * constructor arguments; a wrong pairing throws ClassCastException on the first invoke. Modes 2
 * and 3 either run their body or call skipToGroupEnd.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

class ComposeContentLambda2(
    val mode: Int,
    val owner: Any?,
    val content: Any?
) : Function2<Any?, Any?, Any?> {
    // The mode argument is not used: this constructor always builds mode 0.
    constructor(
        view: ComposeAndroidView,
        function: Function2<Any?, Any?, Unit>,
        flags: Int
    ) : this(0, view, function)

    /**
     * Every mode returns Unit. The arguments are the composer and the changed flags for modes 0, 2
     * and 3, an index and an entry for mode 1, and a canvas and a layer otherwise.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // The changed-flags argument is only cast here and its value is not used, so a
                // second argument that is not a Number throws.
                val composer = first as ComposerScope
                (second as Number).toInt()
                AndroidCompositionLocals_androidKt.a(
                    owner as ComposeAndroidView,
                    content as Function2<Any?, Any?, Any?>,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            1 -> {
                val index = (first as Number).toInt()
                val entry = second as IndexedEntry
                val channelOwner = content as EntryChannelOwner
                // An entry whose key is in the owner's excluded set is ignored entirely: it gets
                // no onEntry call and no update signal.
                if (!(owner as EntryFilter).excluded.contains(entry.key)) {
                    channelOwner.onEntry(index, entry)
                    // The result of trySend is not checked, so this path continues whether or not
                    // the signal was accepted.
                    channelOwner.updates.trySend(Unit)
                }
                return Unit
            }
            2 -> {
                val composerScope = first as ComposerScope
                val changed = (second as Number).toInt()
                val overlayView = owner as ComposeOverlayView
                // Low two bits equal to 2 mean no change was reported. For example, changed = 2
                // gives shouldRun false and forceFlag 0, while changed = 3 gives shouldRun true
                // and forceFlag 1.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composer = composerScope as ComposerImplementation
                // When shouldExecute declines, skipToGroupEnd in the else branch keeps the
                // composer's groups aligned.
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // Each nextSlot call consumes the next remembered slot in order, so the slot
                    // reads here and below (semantics block, position callback, policy, key hash)
                    // must keep this sequence on every execution. A slot that still holds the
                    // empty sentinel is filled with updateValue.
                    var semanticsSlot = composer.nextSlot()
                    val empty = SlotValues.empty
                    if (semanticsSlot === empty) {
                        semanticsSlot = LayoutLambdas.semanticsBlock
                        composer.updateValue(semanticsSlot)
                    }
                    val semanticsBlock = semanticsSlot as Function1<Any?, Any?>
                    val semanticsModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semanticsBlock)
                    val overlayChanged = composer.changedObject(overlayView)
                    var positionSlot = composer.nextSlot()
                    // The position callback captures overlayView, so it is rebuilt whenever the
                    // composer reports that object changed, not only on first composition.
                    if (overlayChanged || positionSlot === empty) {
                        positionSlot = PositionCallback(overlayView, 1)
                        composer.updateValue(positionSlot)
                    }
                    var modifier = androidx.compose.ui.layout.a.e(semanticsModifier, positionSlot as Function1<Any?, Any?>)
                    // hide the content until its position can be calculated
                    val alpha = if (overlayView.canCalculatePosition) 1.0f else 0.0f
                    // The alpha modifier is added only while alpha is 0, so the modifier chain is
                    // unchanged once the position can be calculated.
                    if (alpha != 1.0f) {
                        modifier = androidx.compose.ui.graphics.a.c(modifier, alpha, 0.0f, null, 520187)
                    }
                    // content is a state holder whose current value is the body, and it is read
                    // again on every execution.
                    val body = (content as StateHolder<*>).getValue() as Function2<Any?, Any?, Any?>
                    var policySlot = composer.nextSlot()
                    if (policySlot === empty) {
                        policySlot = OverlayLayout.policy
                        composer.updateValue(policySlot)
                    }
                    val measurePolicy = policySlot as LayoutMeasurePolicy
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Node emission order: start a reusable node, create or reuse it, set the
                    // policy, locals, key hash and modifier, run the body, then close the node
                    // with end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.policySetter)
                    NodeUpdater.set(composer, localMap, NodeSetters.localsSetter)
                    val keyHashSetter = NodeSetters.keyHashSetter
                    // The key hash is written only when inserting or when the remembered value
                    // differs, which avoids redundant node updates.
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.modifierSetter)
                    body.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composerScope = first as ComposerScope
                val changed = (second as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composer = composerScope as ComposerImplementation
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    val value = (owner as VisibilityHolder).visibleState.getValue() as Boolean
                    val booleanValue = value
                    val function = content as Function2<Any?, Any?, Any?>
                    // Opens a group tagged with the visibility value; composer.end(false) below
                    // closes it on every path.
                    composer.startGroupWithData(value)
                    val visibilityChanged = composer.changedBoolean(booleanValue)
                    if (booleanValue) {
                        function.invoke(composer, 0)
                    } else {
                        // Hiding requires that no node was emitted yet in this group; otherwise
                        // runtimeError is raised.
                        if (composer.nodeIndex != 0) {
                            ComposerChecks.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composer.inserting) {
                            // If the content was already hidden and nothing changed, the group is
                            // skipped again; if the content has just become hidden, the group is
                            // removed.
                            if (!visibilityChanged) {
                                composer.skipCurrentGroup()
                            } else {
                                // drop the hidden group's content and its pending invalidations
                                val reader = composer.reader
                                val groupStart = reader.currentGroup
                                val groupEnd = reader.currentEnd
                                val writer = composer.changeListWriter
                                // The writer is flushed before the removal operation is pushed, so
                                // the removal is queued after earlier changes.
                                writer.flush(false)
                                writer.changeList.operations.push(ChangeOperations.removeCurrentGroup)
                                // Invalidations that fall between groupStart and groupEnd belong
                                // to the removed group and are discarded.
                                ComposerChecks.removeInvalidations(composer.invalidations, groupStart, groupEnd)
                                // The reader then moves past the removed group so later reads stay
                                // aligned with the slot table.
                                composer.reader.skipGroup()
                            }
                        }
                    }
                    // Once the reader's parent is the group where reuse began, reuse mode ends and
                    // reusingGroup resets to -1.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every mode value other than 0 to 3 lands in this layer-drawing branch.
                val canvas = first as RenderLayer
                val layer = second as LayerBlock
                val nodeOwner = owner as NodeOwner
                val layoutNode = nodeOwner.layoutNode
                // An attached node stores the canvas and layer, then runs the draw lambda under
                // observeReads so that state read while drawing is tied to layerInvalidator. A
                // detached node only records that drawing was skipped.
                if (layoutNode.isAttached()) {
                    nodeOwner.currentCanvas = canvas
                    nodeOwner.currentLayer = layer

                    val snapshotObserver = (NodeOwners.requireOwner(layoutNode) as ComposeAndroidView).snapshotObserver
                    snapshotObserver.observeReads(nodeOwner, NodeOwner.layerInvalidator, content as LayerDrawLambda)
                    nodeOwner.layerDrawSkipped = false
                } else {
                    nodeOwner.layerDrawSkipped = true
                }
                return Unit
            }
        }
    }
}
