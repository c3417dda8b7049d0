/*
 * Runs one of many small behaviors from a single zero-argument lambda class, where kind picks the
 * branch and receiver and argument are cast to whatever that branch needs. Most kinds resolve a
 * ViewModel provider factory: they prefer the lazily created owner's default factory and otherwise
 * use the host fragment's. The other kinds cover several jobs: forwarding key events, reconciling
 * moved anchors with drag and drop bounds, toggling state, removing listeners or callbacks, and
 * cancelling work in a database transaction before rescheduling. The rest place lookahead
 * children, build a preferences file path, reset a controller, and compute a ratio. Branches run
 * only for their side effects return Unit. A receiver or argument whose type does not match its
 * kind fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.lifecycle.ViewModelStoreOwner
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One lambda class shared by many call sites; kind selects which body runs.
class DispatchLambda2(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Because kind is a val, every call on one instance runs the same branch, and the unchecked
     * casts assume the creator paired kind with matching receiver and argument types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reading the Lazy value creates the owner on first use, so building the factory
                // may be the point at which the owner is created.
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                // The safe cast gives null when the owner is not a DefaultExtrasOwner or its
                // factory is null, and the receiver fragment's factory is used instead; kinds 3,
                // 5, 8, 9, 12 to 16, 18, 22, 25 and 27 repeat this with other fragment types.
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as AlphaHostFragment).getDefaultViewModelProviderFactory()
            }
            // Key handling is delegated to the static processKeyEvent, and its result is returned
            // as this lambda's result.
            1 -> KeyEventOwner.processKeyEvent(receiver as KeyEventOwner, argument as KeyEvent)
            2 -> {
                val absolutePosition = argument as AccessibilityBridge
                val snapshot = receiver as AnchorSnapshot
                // Each side's movement is measured against the anchor value saved in the snapshot
                // on the previous call.
                val originalEventManager1 = snapshot.fragment1
                val originalEventManager2 = snapshot.fragment2
                val originalEventValue1 = snapshot.startAnchor
                val originalEventValue2 = snapshot.endAnchor
                // For example, read() returning 12f with startAnchor at 10f gives diff1 = 2f; a
                // null source or null saved anchor counts as no movement (0f).
                val diff1 = if (originalEventManager1 != null && originalEventValue1 != null) {
                    originalEventManager1.read() - originalEventValue1
                } else {
                    0f
                }
                val diff2 = if (originalEventManager2 != null && originalEventValue2 != null) {
                    originalEventManager2.read() - originalEventValue2
                } else {
                    0f
                }

                // Any nonzero difference on either side, however small, triggers the bounds
                // refresh and relayout below.
                if (diff1 != 0f || diff2 != 0f) {
                    // The index is looked up before the bounds updates and is reused afterwards
                    // for the caches and the op lookup.
                    val moveOpIndex = absolutePosition.indexOf(snapshot.moveOpId)
                    val dragAnchorData = absolutePosition.moveOps().get(absolutePosition.dragAnchorId) as AnchorData?
                    if (dragAnchorData != null) {
                        // An IllegalStateException keeps the previous drag bounds, and because the
                        // drop side has its own try block, a failure here does not skip it.
                        try {
                            val dragMeasurable = absolutePosition.dragMeasurable
                            if (dragMeasurable != null) {
                                dragMeasurable.layoutResult.setBoundsInScreen(absolutePosition.boundsFor(dragAnchorData))
                            }
                        } catch (e: IllegalStateException) {
                            // the bounds are left unchanged
                        }
                    }

                    val dropAnchorData = absolutePosition.moveOps().get(absolutePosition.dropAnchorId) as AnchorData?
                    if (dropAnchorData != null) {
                        try {
                            val dropMeasurable = absolutePosition.dropMeasurable
                            if (dropMeasurable != null) {
                                dropMeasurable.layoutResult.setBoundsInScreen(absolutePosition.boundsFor(dropAnchorData))
                            }
                        } catch (e2: IllegalStateException) {
                            // the bounds are left unchanged
                        }
                    }

                    // The view is invalidated once, after both drag and drop bounds have been set.
                    absolutePosition.view.invalidate()
                    val de = absolutePosition.moveOps().get(moveOpIndex) as AnchorData?
                    if (de != null) {
                        val target = de.first
                        if (target != null) {
                            val node = target.node
                            // The caches are filled and relayout happens only when the op at
                            // moveOpIndex exists and its first entry has a non-null node.
                            if (node != null) {
                                if (originalEventManager1 != null) {
                                    absolutePosition.originalEventManager1Cache.set(moveOpIndex, originalEventManager1)
                                }

                                if (originalEventManager2 != null) {
                                    absolutePosition.originalEventManager2Cache.set(moveOpIndex, originalEventManager2)
                                }

                                absolutePosition.relayoutNode(node)
                            }
                        }
                    }
                }

                // The saved anchors are updated whether or not movement was found, so the next
                // call measures from this read; a repeat read of 12f would then give a diff of 0
                // and no relayout.
                if (originalEventManager1 != null) {
                    snapshot.startAnchor = originalEventManager1.read()
                }

                if (originalEventManager2 != null) {
                    snapshot.endAnchor = originalEventManager2.read()
                }

                Unit
            }
            3 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as BetaHostFragment).getDefaultViewModelProviderFactory()
            }
            4 -> {
                // The stored boolean is flipped, for example false to true, and the holder is
                // flagged as changed.
                val state = receiver as ObservableState<Boolean>
                state.value = !state.value
                (argument as ToggleHolder).changed = true
                Unit
            }
            5 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as GammaHostFragment).getDefaultViewModelProviderFactory()
            }
            6 -> {
                val tracker = (receiver as TrackerController).tracker
                val listener = argument as TrackerListener
                // The removal and the emptiness check run under tracker.lock, so tracking stops
                // only when this call removed the last listener; removing a listener that is not
                // present does nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            7 -> {
                // Bounds from the provider win; with no provider, or a null result, bounds are
                // built from a 0L offset and the node's size, but only while the node is attached,
                // and otherwise null is returned.
                val provider = receiver as (() -> Any?)?
                if (provider != null) {
                    val bounds = provider.invoke() as Bounds?
                    if (bounds != null) {
                        return bounds
                    }
                }

                val nodeOwner = argument as MeasuredNode
                if (nodeOwner.nodeState().isAttached) {
                    BoundsBuilders.fromOffsetAndSize(0L, SizeConversions.toFloatSize(nodeOwner.size))
                } else {
                    null
                }
            }
            8 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as DeltaHostFragment).getDefaultViewModelProviderFactory()
            }
            9 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as EpsilonHostFragment).getDefaultViewModelProviderFactory()
            }
            10 -> {
                (receiver as CallbackOwner).onItem.invoke(argument as CallbackItem)
                Unit
            }
            11 -> {
                val coordinator = receiver as WorkCoordinator
                val database = coordinator.database
                val id = argument as UUID
                // The DispatchRunnable of kind 14 runs inside a database transaction, and
                // scheduling starts only after runInTransaction returns.
                database.runInTransaction(DispatchRunnable(14, coordinator, id))
                ScheduleHelper.schedule(coordinator.configuration, coordinator.database, coordinator.schedulers)
                Unit
            }
            12 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as CreateBundleFragment).getDefaultViewModelProviderFactory()
            }
            13 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as CreatePostFragment).getDefaultViewModelProviderFactory()
            }
            14 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as ZetaHostFragment).getDefaultViewModelProviderFactory()
            }
            15 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as EtaHostFragment).getDefaultViewModelProviderFactory()
            }
            16 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as ThetaHostFragment).getDefaultViewModelProviderFactory()
            }
            17 -> {
                (receiver as ValidationRegistry).register(argument as RegisteredNode)
                Unit
            }
            18 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as IotaHostFragment).getDefaultViewModelProviderFactory()
            }
            19 -> {
                // Resets the children's place order, places them, then marks the ones that were not placed again.
                val pass = receiver as LookaheadPass
                // Placement order restarts at 0 for this pass.
                val layoutState = pass.layoutState
                layoutState.nextPlaceOrder = 0
                val children = layoutState.node.childVector()
                val childItems = children.items
                val childCount = children.size
                for (i in 0 until childCount) {
                    // The `!!` throws if any child lacks a lookahead pass.
                    val child = (childItems[i] as UiNode).layoutState.lookaheadPass!!
                    // The old order is kept so that the loop after placement can tell which
                    // children dropped out.
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE marks a child that has not been placed
                    child.placeOrder = Int.MAX_VALUE
                    // A child measured in a layout block is reset to NotUsed before the placement
                    // below.
                    if (child.measuredBy == ParentUsage.InLayoutBlock) {
                        child.measuredBy = ParentUsage.NotUsed
                    }
                }

                // Alignment usage is cleared before placement and stored again at the end,
                // bracketing the placeChildren call.
                pass.forEachAlignmentChild(AlignmentVisitors.clearUsage)
                val lookahead = pass.innerLayer().lookaheadLayer
                // While children are placed, each child lookahead layer copies the parent's
                // placingForAlignment flag, and the flag is reset to false right after placement.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.placingForAlignment
                    val childList = layoutState.node.childList() as NodeListView
                    val listSize = childList.vector.size
                    for (i in 0 until listSize) {
                        val childLayer = (childList.get(i) as UiNode).chain.outerLayer.findLookaheadLayer()
                        if (childLayer != null) {
                            childLayer.placingForAlignment = placingForAlignment
                        }
                    }
                }

                (argument as LookaheadPlaceable).measureResult().placeChildren()
                if (pass.innerLayer().lookaheadLayer != null) {
                    val childList = layoutState.node.childList() as NodeListView
                    val listSize = childList.vector.size
                    for (i in 0 until listSize) {
                        val childLayer = (childList.get(i) as UiNode).chain.outerLayer.findLookaheadLayer()
                        if (childLayer != null) {
                            childLayer.placingForAlignment = false
                        }
                    }
                }

                val placedChildren = layoutState.node.childVector()
                val placedItems = placedChildren.items
                val placedCount = placedChildren.size
                for (i in 0 until placedCount) {
                    val child = (placedItems[i] as UiNode).layoutState.lookaheadPass!!
                    val previousPlaceOrder = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // For example, previous 3 and current Int.MAX_VALUE means placed last time but
                    // not now, so that subtree is marked; a child that was unplaced both times, or
                    // placed now, is left alone.
                    if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.markSubtreeUnplaced(true)
                    }
                }

                pass.forEachAlignmentChild(AlignmentVisitors.storeUsage)
                Unit
            }
            20 -> {
                // A debug line is logged before the network callback is unregistered from the
                // controller's connectivity manager.
                WorkLog.get().debug(NetworkConstraintTags.tag, "NetworkRequestConstraintController unregister callback")
                (receiver as NetworkRequestController).connectivityManager
                    .unregisterNetworkCallback(argument as NetworkConstraintCallback)
                Unit
            }
            21 -> {
                // For a spec named "settings", this gives
                // filesDir/datastore/settings.preferences_pb under the application context;
                // constructing a File does not create it on disk.
                val context = receiver as Context
                val name = (argument as PreferenceStoreSpec).name
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            22 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as KappaHostFragment).getDefaultViewModelProviderFactory()
            }
            23 -> {
                // The controller is reset and the argument callback is invoked as the last step.
                val controller = (receiver as ControllerHolder).controller
                val entry = controller.currentEntry()
                val activeItem = controller.activeItem
                // The position is captured before the state resets below, so positionState keeps
                // the entry's position, or 0L when there is no entry.
                val position = if (entry != null) PositionValue(entry.position()) else null
                val currentEntry = controller.currentEntry()
                // previousItem is set and ControllerTask is launched only when the current entry
                // has a non-null index.
                if (currentEntry?.index() != null) {
                    controller.previousItem.value = activeItem.value
                    val elapsed = controller.elapsed()
                    controller.scope.launch(
                        block = ControllerTask(controller, elapsed, null, 1) as suspend CoroutineScope.() -> Unit
                    )
                }

                controller.offsetState.value = OffsetValue(0L)
                activeItem.value = null
                val raw = if (position != null) position.raw else 0L
                controller.positionState.value = PositionValue(raw)
                val worker = controller.worker
                // The worker's task is launched on the worker's own scope, whether or not the
                // controller task was launched.
                worker.scope.launch(block = WorkerTask(worker, null, 1) as suspend CoroutineScope.() -> Unit)
                controller.extraState.value = null
                controller.auxState.value = null
                (argument as () -> Any?).invoke()
                Unit
            }
            // The result is true when receiver equals the active item by ==, which includes a null
            // receiver while no item is active.
            24 -> receiver == (argument as SessionController).activeItem.value
            25 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as SigmaHostFragment).getDefaultViewModelProviderFactory()
            }
            26 -> {
                // The ratio is computed as total / (rate / 1000); for example, a total of 500f and
                // a rate of 2000f give 500 / 2 = 250f, and a rate of 0 gives an infinite or NaN
                // float.
                val total = (receiver as ObservableState<() -> Float>).value.invoke()
                val rate = (argument as ObservableState<Float>).value
                total / (rate / 1000.0f)
            }
            27 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                val factory = (owner as? DefaultExtrasOwner)?.getDefaultViewModelProviderFactory()
                factory ?: (receiver as OmegaHostFragment).getDefaultViewModelProviderFactory()
            }
            // The attach-state listener is detached from the view.
            28 -> {
                (receiver as HostView).removeOnAttachStateChangeListener(argument as AttachListener)
                // Any kind outside 0 to 28 falls through to the observer removal below.
                Unit
            }
            else -> {
                (receiver as ObserverRegistry).removeObserver(argument as ChangeObserver)
                Unit
            }
        }
    }
}
