/*
 * Draws a pull-to-refresh spinner and hosts content in a box that reacts to pull gestures, written
 * directly against the Compose runtime's restart-group protocol. showSpinner remembers a path, a
 * derived progress state, a semantics block and a draw block, then animates the progress and hands
 * the draw block to a canvas. pullToRefreshBox resolves its alignment default and emits a box node
 * carrying a PullToRefreshElement, then composes content first and the indicator second. drawArrow
 * rebuilds and strokes a rotated arrowhead path. Each composable closes its restart group and,
 * when given a scope, stores a restarter that reruns it with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.material3.pulltorefresh.PullToRefreshElement
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import java.util.concurrent.atomic.AtomicInteger

object RefreshComposables {
    const val DefaultIndex = 0

    /**
     * Cached composable lambda; the first argument is its group key and false passes the tracked
     * flag as off.
     */
    @JvmField
    val indicatorLambda = composableLambdaInstance(-1218594341, false, ComposableLambdaSet(29))

    @JvmField
    val emptyContentLambda = composableLambdaInstance(1471785745, false, ComposableLambdaGroup(0))

    /**
     * The changed argument carries the caller's change bits: bit 0 forces execution, progress uses
     * the slot at bits 1-3 and color the slot at bits 4-6.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showSpinner(progress: ProgressSource, color: Long, composer: CompositionComposer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.beginRestartGroup(-1353562852)
        // Here both slots are always filled from the composer and ORed onto the caller's bits: 4
        // or 32 mean changed, 2 or 16 mean unchanged.
        val flags = (if (composerImpl.changed(progress)) 4 else 2) or changed or (if (composerImpl.hasChangedLong(color)) 32 else 16)
        // Mask 0x13 keeps the force bit and both unchanged bits; 18 (2+16) is the only skip case.
        // Example: color changed gives 32|2 = 34, 34 and 0x13 = 2, which is not 18, so the body
        // runs.
        if (composerImpl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Remembered slots are read in a fixed order (path, derived progress, semantics, draw
            // block); reordering the reads would give each slot another one's stored value.
            var rememberedPath = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (rememberedPath === empty) {
                // The path is created once and then reused across recompositions, so whoever draws
                // into it has to reset it first, as drawArrow does.
                val newPath = PathFactory.create()
                rememberedPath = newPath
                newPath.setFillType(1)
                composerImpl.updateRememberedValue(rememberedPath)
            }
            val arrowPath = rememberedPath as AndroidPathWrapper
            var targetProgress = composerImpl.rememberedValue()
            if (targetProgress === empty) {
                targetProgress = DerivedStates.derivedOf(ProgressReader(progress, 6))
                composerImpl.updateRememberedValue(targetProgress)
            }
            // The derived progress value becomes the animation target, so the drawn progress eases
            // toward it with the motion scheme's default effects spec.
            val animatedProgress = FloatAnimations.animateFloatAsState(
                ((targetProgress as ObservedState).value as Number).toFloat(),
                MotionSchemes.animationSpec(MotionSchemeKey.DefaultEffects, composerImpl),
                null,
                composerImpl,
                0,
                28
            )
            // change bits of the progress parameter
            val progressFlags = flags and 0xe
            // 0xe isolates the progress slot; the value 4 means progress was reported as changed,
            // which forces the semantics block to be rebuilt.
            val progressChanged = if (progressFlags != 4) 0 else 1
            var semantics = composerImpl.rememberedValue()
            if (progressChanged != 0 || semantics === empty) {
                semantics = ProgressSemantics(progress, 3)
                composerImpl.updateRememberedValue(semantics)
            }
            val semanticsBlock = semantics as Function1<Any?, Unit>
            val semanticsIds: AtomicInteger = SemanticsIds.lastId
            // ClearAndSetSemanticsElement replaces any child semantics with what semanticsBlock
            // sets for this node.
            val canvasModifier = androidx.compose.foundation.layout.c.j(ClearAndSetSemanticsElement(semanticsBlock), 16.0f)
            // The draw block is rebuilt when color changed ((flags and 0x70) == 32), progress
            // changed, the animated state or the path instance differs, or the slot is empty.
            // Example: flags 34 gives 34 and 0x70 = 32, so it is rebuilt.
            val drawChanged = ((flags and 0x70) == 32) or ((progressFlags == 4) or composerImpl.changed(animatedProgress)) or composerImpl.hasChangedInstance(arrowPath)
            var drawBlock = composerImpl.rememberedValue()
            if (drawChanged || drawBlock === empty) {
                val newBlock = ArrowDrawBlock(progress, animatedProgress, color, arrowPath, 2)
                composerImpl.updateRememberedValue(newBlock)
                drawBlock = newBlock
            }
            CanvasComposables.canvas(canvasModifier, drawBlock as Function1<Any?, Unit>, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A null scope means there is nothing to restart; otherwise the restarter lets the runtime
        // rerun showSpinner alone, with the original changed bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ProgressIndicatorRestarter(progress, color, changed)
        }
    }

    /**
     * Each parameter owns a 3-bit slot in changed: isRefreshing 0x6, onRefresh 0x30, modifier
     * 0x180, state 0xc00, alignment 0x6000, indicator 0x30000, content 0x180000. A slot the caller
     * left at 0 is filled by asking the composer.
     */
    @JvmStatic
    fun pullToRefreshBox(
        isRefreshing: Boolean,
        onRefresh: Function0<Unit>,
        modifier: Modifier,
        state: PullRefreshState,
        contentAlignment: AlignmentValue?,
        indicator: Function3<Any?, Any?, Any?, Any?>,
        content: ComposableLambda,
        composer: CompositionComposer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.beginRestartGroup(-532332839)
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if (composerImpl.hasChangedBoolean(isRefreshing)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composerImpl.hasChangedInstance(onRefresh)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            flags = flags or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        // the content alignment is always treated as a default parameter
        var allFlags = (if ((changed and 0xc00) == 0) flags or (if (composerImpl.changed(state)) 2048 else 1024) else flags) or 0x6000
        if ((0x30000 and changed) == 0) {
            allFlags = allFlags or (if (composerImpl.hasChangedInstance(indicator)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            allFlags = allFlags or (if (composerImpl.hasChangedInstance(content)) 1048576 else 524288)
        }
        val alignment: AlignmentValue?
        if (composerImpl.shouldExecute((0x92493 and allFlags) != 599186, allFlags and 1)) {
            composerImpl.startDefaults()
            // On a forced restart with valid defaults, the caller's alignment is kept. Otherwise
            // alignment falls back to Alignments.defaultContentAlignment, even if the caller
            // supplied one.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                alignment = contentAlignment
            } else {
                alignment = Alignments.defaultContentAlignment
            }
            composerImpl.endDefaults()
            val threshold = PullRefreshDefaults.threshold
            // The pull gesture is chained after the caller's modifier, so it applies to the whole
            // box, using the default threshold.
            val boxModifier = modifier.then(PullToRefreshElement(isRefreshing, onRefresh, state, threshold))
            val measurePolicy = BoxPolicies.measurePolicy(alignment, false)
            val hash = CompositeKeys.currentHash(composerImpl)
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
            val constructor = UiNodeSetters.constructor
            // Opens the box's layout node: it is created on first insertion and reused on
            // recomposition. The end(true) after the children closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, locals, UiNodeSetters.setLocals)
            val hashSetter = UiNodeSetters.setCompositeKeyHash
            // The composite hash is written only on insertion or when the remembered value
            // differs, so an unchanged hash is not reapplied on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                ComposeHelpers.updateCompositeHash(hash, composerImpl, hash, hashSetter)
            }
            NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier)
            // Moves each lambda's slot into the second-parameter position (0x70): content's bits
            // 19-20 shift right by 15 into bits 4-5, and indicator's bits 16-17 shift by 12.
            // Example: content changed (1048576) gives 32|6 = 38.
            val contentFlags: Int = ((allFlags shr 15) and 0x70) or 6
            val boxScope = androidx.compose.foundation.layout.b.a
            content.invoke(boxScope, composerImpl, contentFlags)
            indicator.invoke(boxScope, composerImpl, ((allFlags shr 12) and 0x70) or 6)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
            // When skipped, the caller's alignment passes unchanged into the restarter.
            alignment = contentAlignment
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PullRefreshBoxRestarter(isRefreshing, onRefresh, modifier, state, alignment, indicator, content, changed)
        }
    }

    /**
     * Rebuilds the arrow path on each call as a triangle 10 units wide and 5 deep, scaled by
     * values.scale and moved to the right edge of the circle inscribed in bounds. It is then
     * stroked 2.5 units wide on a canvas rotated about the scope center.
     */
    @JvmStatic
    fun drawArrow(
        scope: DrawingScope,
        arrow: AndroidPathWrapper,
        bounds: BoundsRect,
        color: Long,
        alpha: Float,
        values: ArrowValues
    ) {
        arrow.reset()
        arrow.internalPath.moveTo(0.0f, 0.0f)
        val arrowWidth = scope.toPx(10.0f)
        val scale = values.scale
        // The points are (0,0), (width*scale/2, 5*scale) and (10*scale, 0); with scale 1 and a 1:1
        // toPx this gives (0,0), (5,5), (10,0).
        arrow.lineTo(arrowWidth * scale / 2.0f, scope.toPx(5.0f) * scale)
        arrow.lineTo(scope.toPx(10.0f) * scale, 0.0f)
        // The radius is half the smaller side, so the arrow sits on the inscribed circle even when
        // bounds are not square.
        val radius = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0f
        val inset = scope.toPx(10.0f) * scale / 2.0f
        // the center is packed as two float bit patterns in one long
        val x = Float.fromBits((bounds.center() shr 32).toInt()) + radius - inset
        val y = Float.fromBits((bounds.center() and 0xffffffffL).toInt()) - scope.toPx(2.5f)
        // Repacks x and y into one long, with x in the high 32 bits and y in the low 32, the same
        // layout that center() is read from.
        arrow.translate((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        // The rotation is values.rotation minus the converted 2.5 offset, applied about the draw
        // scope's center rather than the bounds center.
        val degrees = values.rotation - scope.toPx(2.5f)
        val pivot = scope.center()
        val context = scope.drawContext()
        val previousSize = context.size()
        // The save is paired with the finally block, which runs restoreSize with the saved size
        // whether or not drawing throws.
        context.canvas().save()
        try {
            (context.transform as DrawTransform).rotate(pivot, degrees)
            DrawingScope.drawPathDefault(scope, arrow, color, alpha, StrokeStyle(scope.toPx(2.5f), 0.0f, 0, 0, 30), 48)
        } finally {
            ComposeHelpers.restoreSize(context, previousSize)
        }
    }
}
