/*
 * Emits one layout node and then its handle decorations, as a composable body called with a
 * Composer and a changed-flags integer. If the composer lets the body run, it builds a
 * ContentMeasurePolicy from the captured values and opens a reusable node. It then sets the
 * policy, composition locals, key hash and an empty materialized modifier on the node, and closes
 * it. After that it draws the handles and, only in cursor state, the cursor handle. Otherwise it
 * skips the whole group and keeps what was composed before.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Emits the content layout node, then the handles and, in cursor state, the cursor handle.
 */
class ContentWrapperLambda(
    val colors: ContentColors,
    val source: DrawScope,
    val autoPlay: Boolean,
    val hideControls: Boolean,
    val onEvent: Function1<Any?, Unit>,
    val callbacks: ContentCallbacks,
    val config: ContentConfig,
    val density: DensityScope,
    val flags: Int
) : Function2<Any?, Any?, Unit> {
    @Override
    override fun invoke(param1: Any?, param2: Any?) {
        val composer = param1 as Composer?

        val composerHandle = (param2 as Number).toInt()

        var showHandles = true
        // The value passed is false only when the low two flag bits equal 2, which lets
        // shouldExecute skip the body.
        val shouldExecute = (composerHandle and 3) != 2
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(shouldExecute, composerHandle and 1)) {
            val measurePolicy = ContentMeasurePolicy(source, onEvent, callbacks, config, density, flags)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ModifierMaterializer.materialize(composerImpl, Modifier.Empty)
            val constructor = NodeProperties.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.update(composerImpl, measurePolicy, NodeProperties.SetMeasurePolicy)
            NodeUpdates.update(composerImpl, localMap, NodeProperties.SetCompositionLocals)
            val setKeyHash = NodeProperties.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged node is not written again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeUpdates.update(composerImpl, modifier, NodeProperties.SetModifier)
            // Closes the node, so the decorations below are emitted after it rather than inside
            // it.
            composerImpl.end(true)

            // Handles are shown only while a state is active and the layout is attached
            if (source.playbackState() != PlaybackState.None && source.offset() != null) {
                val layout = source.offset()!!
                // A detached layout or a false autoPlay also hides the handles.
                if (!layout.isAttached() || !autoPlay) {
                    showHandles = false
                }
            } else {
                showHandles = false
            }
            // Called on every run with the computed flag, whether the handles are visible or not.
            ContentDecorations.renderHandles(colors, showHandles, composerImpl, 0)
            val isCursor = source.playbackState() == PlaybackState.Cursor
            // Example: Cursor state, hideControls false and autoPlay true render the cursor
            // handle; any other combination takes the empty branch.
            if (isCursor && !hideControls && autoPlay) {
                composerImpl.startReplaceGroup(-714666198)
                ContentDecorations.renderCursorHandle(colors, composerImpl, 0)
                composerImpl.end(false)
            } else {
                // An empty group with its own key, so changing branch replaces the cursor-handle
                // group.
                composerImpl.startReplaceGroup(-714589318)
                composerImpl.end(false)
            }
        } else {
            // Nothing in this body runs, and the previously emitted node and decorations stay as
            // they were.
            composerImpl.skipToGroupEnd()
        }
    }
}
