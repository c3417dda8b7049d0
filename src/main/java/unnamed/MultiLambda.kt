/*
 * Packs many unrelated no-argument callbacks into one Function0. invoke picks a branch by kind and
 * casts source to the type that branch needs, so a kind paired with the wrong source fails with
 * ClassCastException. Some kinds return source itself, and kinds 1, 9, 16 and 18 call another
 * MultiLambda and cast its result to ViewModelStoreOwner. Others run side effects and return Unit.
 * Both fields are vals, so repeated invokes work on the same source.
 */
package unnamed

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Trace
import android.view.WindowManager
import android.view.inputmethod.BaseInputConnection
import android.webkit.WebChromeClient
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.Worker
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.flow.Flow

class MultiLambda(val source: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 to 27 have their own branch; every other value, negative ones included, falls
     * through to the Worker branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> source as PrivateNotesFragment2
        1 -> (source as MultiLambda).invoke() as ViewModelStoreOwner
        2 -> (source as ModifierLocalTracker).run {

            var applyChanges = insertedKeys
            val modifications = inserted
            val addedChildren = removedKeys
            invalidated = false

            // collect the consumers of removed and inserted nodes, then update each one once
            val destroy = HashSet<OwnedLayer>()

            // Each removed node is paired by index with removedKeys, and each inserted node with
            // insertedKeys. Only attached nodes reach handleEntity, and all four lists are cleared
            // afterwards either way, so the next run starts empty.
            for (i in removed.indices) {
                val view = removed[i]
                val layer = view.nodes.head
                val entity = addedChildren[i]

                if (layer.isAttached) ModifierLocalTracker.handleEntity(layer, entity, destroy)
            }
            removed.clear()
            addedChildren.clear()

            for (i in modifications.indices) {
                val layer = modifications[i]
                val entity = applyChanges[i]

                if (layer.isAttached) ModifierLocalTracker.handleEntity(layer, entity, destroy)
            }
            modifications.clear()
            applyChanges.clear()

            for (layer in destroy) {
                layer.destroy()
            }
            Unit
        }
        3 -> (source as NodeOwnerHolder).owner
        4 -> (source as BundleDetailsLoadLambda).resolve()
        // Runs the block on the shared layer scope, then replaces that scope's shape with one
        // built from its renderEffect, size, layout direction and density.
        5 -> (source as (GraphicsLayerScope) -> Unit).invoke(NodeOwner.sharedLayerScope).let {
            NodeOwner.sharedLayerScope.apply {
                shape = renderEffect.create(size, layoutDirection, density)
            }
            Unit
        }
        // True only when the parent coordinates exist and are attached and popupContentSize is
        // known.
        6 -> (source as PopupPositionHolder).let {
            val parentLayoutCoordinates = PopupPositionHolder.findParentCoordinates(it)
            val parentCoordinates =
                if (parentLayoutCoordinates != null && parentLayoutCoordinates.isAttached()) parentLayoutCoordinates
                else null
            (parentCoordinates != null && it.popupContentSize != null)
        }
        7 -> ((source as DispatchLambda2).invoke() as File).let { file ->
            val fileExtension = file.name.substringAfterLast('.', "")
            // The extension is the text after the last dot, or empty when there is none. So
            // "data.preferences_pb" passes, while "prefs" or "data.pb" goes to the error branch,
            // which yields null.
            if (fileExtension == "preferences_pb") {
                file.absoluteFile.toStoragePath()
            } else {
                ErrorHelper.illegalState(
                    "File extension for file: ", file,
                    " does not match required extension for Preferences file: preferences_pb"
                )
                null
            }
        }
        8 -> source as PrivateNotesFragment
        9 -> (source as MultiLambda).invoke() as ViewModelStoreOwner
        // Each peer certificate is cast to X509Certificate; any other certificate type throws
        // ClassCastException.
        10 -> (source as ReadOnlyCollectionHolder).handshake.peerCertificates().asIterable().map { it as X509Certificate }
        11 -> (source as LayoutPassOwner).run {
            onPositionedDispatcher = null
            Trace.beginSection("OnPositionedDispatch")
            // onPositionedDispatcher is cleared before dispatching, and try/finally keeps
            // beginSection and endSection paired even if dispatchOnPositioned throws.
            try {
                dispatchOnPositioned()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        12 -> ItemLambda2(source as Callback6)
        13 -> UnitValue(((source as BooleanState).value as UnitValue).packedValue)
        14 -> (source as SelectionProvider).currentSelection()
        15 -> source as UserReportFragment
        16 -> (source as MultiLambda).invoke() as ViewModelStoreOwner
        17 -> source as TwoFaOptionsFragment
        18 -> (source as MultiLambda).invoke() as ViewModelStoreOwner
        19 -> (source as StateHolderDao).run {
            val sql = createQuery()
            // Both thread checks run before the SQL from createQuery is compiled on the writable
            // database.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.getOpenHelper().getWritableDatabase().compileStatement(sql)
        }
        20 -> {
            val windowService = (source as ViewHolderContext).context.getSystemService(Context.WINDOW_SERVICE)
            val windowManager = if (windowService is WindowManager) windowService else null
            val display = windowManager?.defaultDisplay
            // Without a WindowManager or display the rate defaults to 60. The result is 90% of one
            // frame in milliseconds: 60 Hz gives 1000 / 60 * 0.9 = 15, and 120 Hz gives 7.5,
            // truncated to 7.
            val refreshRate = display?.refreshRate ?: 60f
            (1000 / refreshRate * 0.9f).toLong()
        }
        21 -> (source as GradientSpec).run {
            // The angle in degrees sets the direction of a vector of the given length from the
            // origin: 0 gives (length, 0) and 90 about (0, length). Colors run edge, center, edge,
            // evenly spaced because positions are null, and CLAMP extends the end colors.
            val radians = Math.toRadians(angle.toDouble()).toFloat()
            val cos = cos(radians.toDouble()).toFloat()
            val sin = sin(radians.toDouble()).toFloat()
            val width = cos * length
            val height = sin * length
            LinearGradient(0f, 0f, width, height, intArrayOf(edgeColor, centerColor, edgeColor), null, Shader.TileMode.CLAMP)
        }
        22 -> {
            ((source as JobHolder).target as ScrollSpec).update()
            Unit
        }
        23 -> (source as ComposeItemHolder).state().run {
            // when the child count changed, flag every stored item state for update
            val cycleCount = (layoutNode.children() as MutableVectorList<*>).vector.size
            if (childCount != cycleCount) {
                val measureObserver = itemStates
                val states = measureObserver.values
                val flags = measureObserver.metadata
                val lastIndex = flags.size - 2

                for (i in 0..lastIndex) {
                    var bits = flags[i]
                    // A group of eight metadata bytes is skipped when every byte has its high bit
                    // set and its lowest bit clear. Otherwise each byte below 128 marks a state to
                    // flag.
                    if ((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        val offset = i shl 3
                        // Every group scans 8 bytes except the one at lastIndex, where (0).inv()
                        // ushr 31 = 1 leaves 7.
                        val length = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until length) {
                            if ((bits and 0xFFL) < 128L) {
                                (states[offset + j] as ComposeItemState).needsUpdate = true
                            }
                            bits = bits shr 8
                        }
                    }
                }
                // With a lookahead root, a lookahead remeasure is requested unless a measure is
                // already pending. Without one, a plain remeasure is requested unless the node is
                // measuring.
                if (layoutNode.lookaheadRoot != null) {
                    if (!layoutNode.layoutDelegate.measurePending) LayoutNode.requestLookaheadRemeasure(layoutNode, false, 7)
                } else if (!layoutNode.isMeasuring()) {
                    LayoutNode.requestRemeasure(layoutNode, false, 7)
                }
            }
            Unit
        }
        24 -> BaseInputConnection((source as ViewHolderView).view, false)
        25 -> (source as Painter).run {
            val p1 = lastDrawnTick
            val p2 = redrawCounter.intValue()
            // The counter is bumped only while it equals lastDrawnTick, so repeated calls raise it
            // by one until lastDrawnTick catches up.
            if (p1 == p2) {
                redrawCounter.setIntValue(redrawCounter.intValue() + 1)
            }
            Unit
        }
        26 -> {
            (source as WebChromeClient.CustomViewCallback).onCustomViewHidden()
            Unit
        }
        27 -> arrayOfNulls<CombinedValue>((source as Array<Flow<*>>).size)
        else -> (source as Worker).d()
    }
}
