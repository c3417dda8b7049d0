/*
 * Hosts popup content in a PopupContainer tied to the current view. showPopup creates one
 * container per call site, identified by a saveable UUID, and sets its content once from the
 * parent composition context. Later recompositions feed changed dismiss callbacks, options, test
 * tag, layout direction and positioner to that container. They do this through remembered effect
 * lambdas, and each lambda is rebuilt only when its inputs change. A layout node is also emitted,
 * whose measure policy and position callback both hold the container. showAlignedPopup turns an
 * alignment and an offset into a position provider and delegates to showPopup. isFlagSecure
 * reports whether the root view's window params carry FLAG_SECURE.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.LocalView
import java.util.UUID

// String tag handed to every popup window that is created.
@JvmField
val popupTagLocal = ProvidedLocal(StaticLambdas.defaultTestTag)

fun showPopup(
    positioner: PopupPositioner,
    onDismissRequest: (() -> Unit)?,
    options: PopupOptions,
    content: ComposableBlock,
    handle: ComposerHandle,
    changed: Int,
    defaults: Int,
) {
    val composer = handle as ComposerEngine
    composer.startRestartGroup(-1772091631)
    // Change flags, two bits per argument.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(positioner)) 4 else 2) or changed
    } else {
        changed
    }
    val dismissDefaulted = defaults and 2
    var dismiss = onDismissRequest
    // An omitted onDismissRequest (defaults bit 2) sets both 16 and 32 in its field, so the field
    // reads 0x30 and never equals exactly 32 (changed). The body then forces dismiss to null.
    if (dismissDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(options)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    // Skips only when the masked bits equal 1170, which is the 'same' bit of all four fields with
    // bit 0 clear. A changed options value sets 256 instead of 128, giving 1042, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (dismissDefaulted != 0) {
            dismiss = null
        }
        val view = composer.consume(LocalView) as View
        val density = composer.consume(UiLocals.density) as ScreenDensity
        val testTag = composer.consume(popupTagLocal) as String
        val layoutDirection = composer.consume(UiLocals.layoutDirection) as LayoutDirectionMode
        val parentContext = CompositionContexts.remember(composer)
        val currentContent = StateHelpers.rememberUpdated(content, composer)
        val keys = arrayOf<Any?>()
        val empty = ComposerSlots.empty
        // The UUID factory is remembered, so rememberSaveable receives the same lambda instance on
        // each composition; the cast below requires it to return a UUID.
        var uuidFactory = composer.rememberedValue()
        if (uuidFactory === empty) {
            uuidFactory = StaticLambdas.newUuid
            composer.updateRememberedValue(uuidFactory)
        }
        val popupId = SaveableHelpers.rememberSaveable(keys, uuidFactory as () -> Any?, composer) as UUID
        var layoutValue = composer.rememberedValue()
        // The container and its setContent call run only on first composition. Content is
        // therefore passed through StateHelpers.rememberUpdated before being captured, instead of
        // being captured directly.
        if (layoutValue === empty) {
            val layout = PopupContainer(dismiss, options, testTag, view, density, positioner, popupId)
            val block = PopupContentLambda(2, layout, currentContent)
            layout.setContent(parentContext, ComposableBlock(block, true, -297523940))
            composer.updateRememberedValue(layout)
            layoutValue = layout
        }
        val popupLayout = layoutValue as PopupContainer
        val layoutChanged = composer.changedInstance(popupLayout)
        val dismissBits = dirty and 0x70
        val optionBits = dirty and 0x380
        // Boolean or does not short-circuit, so every changed and changedInt call runs on each
        // composition, and the remembered slots are read in the same order every time.
        val disposeChanged = layoutChanged or (dismissBits == 32) or (optionBits == 256) or
            composer.changed(testTag) or composer.changedInt(layoutDirection.ordinal)
        var disposeEffect = composer.rememberedValue()
        if (disposeChanged || disposeEffect === empty) {
            disposeEffect = PopupDisposeEffect(popupLayout, dismiss, options, testTag, layoutDirection)
            composer.updateRememberedValue(disposeEffect)
        }
        Effects.disposableEffect(popupLayout, disposeEffect as (Any?) -> Any?, composer)
        // The same checks are repeated instead of reused, because each changed call compares
        // against its own remembered slot.
        val updateChanged = (dismissBits == 32) or composer.changedInstance(popupLayout) or (optionBits == 256) or
            composer.changed(testTag) or composer.changedInt(layoutDirection.ordinal)
        var updateEffect = composer.rememberedValue()
        if (updateChanged || updateEffect === empty) {
            updateEffect = PopupUpdateEffect(popupLayout, dismiss, options, testTag, layoutDirection)
            composer.updateRememberedValue(updateEffect)
        }
        Effects.sideEffect(updateEffect as () -> Any?, composer)
        // A field value of 4 means the positioner changed. That effect is also keyed on the
        // positioner itself, not on the container.
        val positionerChanged = ((dirty and 0xe) == 4) or composer.changedInstance(popupLayout)
        var positionEffect = composer.rememberedValue()
        if (positionerChanged || positionEffect === empty) {
            positionEffect = PositionerEffect(4, popupLayout, positioner)
            composer.updateRememberedValue(positionEffect)
        }
        Effects.disposableEffect(positioner, positionEffect as (Any?) -> Any?, composer)
        val launchChanged = composer.changedInstance(popupLayout)
        var launchBlock = composer.rememberedValue()
        if (launchChanged || launchBlock === empty) {
            launchBlock = PopupLaunchBlock(popupLayout, null, 4)
            composer.updateRememberedValue(launchBlock)
        }
        Effects.launchedEffect(composer, popupLayout, launchBlock as (Any?, Any?) -> Any?)
        val positionedChanged = composer.changedInstance(popupLayout)
        var onPositioned = composer.rememberedValue()
        if (positionedChanged || onPositioned === empty) {
            onPositioned = PopupPositionedCallback(popupLayout, 0)
            composer.updateRememberedValue(onPositioned)
        }
        val modifier = androidx.compose.ui.layout.a.d(BaseModifier.instance, onPositioned as (Any?) -> Any?)
        val policyChanged = composer.changedInstance(popupLayout) or composer.changedInt(layoutDirection.ordinal)
        var policyValue = composer.rememberedValue()
        if (policyChanged || policyValue === empty) {
            // The measure policy depends on layout direction, so it is rebuilt when the
            // direction's ordinal or the container changes.
            policyValue = PopupMeasurePolicy(0, popupLayout, layoutDirection)
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as MeasureRule
        val hash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, UiNodeSetters.measurePolicySetter)
        NodeUpdater.set(composer, localMap, UiNodeSetters.localMapSetter)
        val hashSetter = UiNodeSetters.hashSetter
        if (composer.inserting || composer.rememberedValue() != hash) {
            GroupHelpers.updateHash(hash, composer, hash, hashSetter)
        }
        NodeUpdater.set(composer, materialized, UiNodeSetters.modifierSetter)
        // Closes the one layout node emitted here. The popup content is set on the container and
        // is not emitted under this node.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PopupRestart(positioner, dismiss, options, content, changed, defaults)
    }
}

fun showAlignedPopup(
    alignment: AlignmentSpec,
    offset: Long,
    onDismissRequest: (() -> Unit)?,
    options: PopupOptions,
    content: ComposableBlock,
    handle: ComposerHandle,
    changed: Int,
) {
    val composer = handle as ComposerEngine
    composer.startRestartGroup(71005054)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(alignment)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedLong(offset)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(options)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The provider is rebuilt only when alignment (field value 4) or offset (field value 32)
        // changed; all other arguments pass straight through.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var provider = composer.rememberedValue()
        if (invalid || provider === ComposerSlots.empty) {
            provider = OffsetPositionProvider(alignment, offset)
            composer.updateRememberedValue(provider)
        }
        // Shifting right by 3 moves each field down one slot to match showPopup's parameters, so a
        // changed content value of 16384 becomes 2048. The mask clears the positioner field, so
        // showPopup checks the provider itself, and defaults of 0 keep onDismissRequest as given.
        showPopup(provider as OffsetPositionProvider, onDismissRequest, options, content, composer, (dirty shr 3) and 0x1ff0, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AlignedPopupRestart(alignment, offset, onDismissRequest, options, content, changed)
    }
}

fun isFlagSecure(
    view: View,
): Boolean {
    // A root view whose layout params are null or are not window params counts as not secure.
    val params = view.rootView.layoutParams as? WindowManager.LayoutParams ?: return false
    return (params.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
}
