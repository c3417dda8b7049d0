package unnamed

/**
 * The mode picks both the cast and the action, so obj must be the type that mode expects or the
 * cast throws.
 * Modes 2 and 3 (ReorderItemLambda) write the conversation menu's reordered shortcuts and sections; 1 and 4 are
 * the blocked regions and the go-live viewers; the Compose placement copies and uncreated modes are commented out.
 */
class IndexedAction(
    @JvmField val mode: Int,
    @JvmField val items: ArrayList<Any?>
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any {
        when (mode) {
            /* Left out: case 0 is a Compose placement lambda (library copy); nothing in the app creates it.
            0 -> {
                val placementScope = obj as PlaceableScope
                val size = items.size
                for (i in 0 until size) {
                    PlaceableScope.place(placementScope, (items[i] as Measured), 0, 0)
                }
                return Unit
            }
            */
            1 -> {
                val blockedRegionsState = obj as BlockedRegionsState
                blockedRegionsState.blockedRegions = items
                return Unit
            }
            2 -> {
                val menuViewState = obj as ConversationMenuViewState
                menuViewState.shortcutActionsList = items as List<ShortcutActionItem>
                return Unit
            }
            3 -> {
                val menuViewState = obj as ConversationMenuViewState
                menuViewState.sectionsList = items as List<SectionItem>
                return Unit
            }
            4 -> {
                val viewer = obj as CamJamViewer
                // Unlike the other modes this returns a Boolean: whether any item has the viewer's
                // id. An empty list gives false.
                if (items.isEmpty()) {
                    return false
                }
                val size = items.size
                for (i in 0 until size) {
                    if (viewer.id == (items[i] as CamJamViewer).id) {
                        return true
                    }
                }
                return false
            }
            /* Left out: case 5, nothing creates it and PlaybackState stands in no file.
            5 -> {
                val playbackState = obj as PlaybackState
                playbackState.items = items
                return Unit
            }
            */
            /* Left out: case 6 is Compose's lazy-layout item placement (library copy; its creator in CaseDispatchFunction is a copy too).
            6 -> {
                val placementScope = obj as PlaceableScope
                val size = items.size
                for (i in 0 until size) {
                    val childMeasurable = items[i] as LinearLayoutMeasure
                    val list = childMeasurable.placeables
                    val absolute = childMeasurable.absolute
                    // MIN_VALUE means no position was set yet; the error is reported, but
                    // placement still goes ahead.
                    if (childMeasurable.placedPosition == Integer.MIN_VALUE) {
                        ErrorLogger2.report("position() should be called first")
                    }
                    val count = list.size
                    for (j in 0 until count) {
                        val placeable = list[j] as Measured
                        val offsets = childMeasurable.placeableOffsets
                        // Offsets hold an x, y pair for each placeable, so placeable j reads
                        // entries 2j and 2j+1.
                        val index = (j * 2)
                        val x = offsets[index]
                        val y = offsets[index + 1]
                        // Same packing as packInts: x in the high 32 bits, y in the low.
                        val packedValue = y.toLong() and 0xFFFFFFFFL or (x.toLong() shl 32)
                        val offset: Long = DelayDuration.add(packedValue, childMeasurable.visualOffset)
                        if (absolute) {
                            PlaceableScope.placeAtOffset(placementScope, placeable, offset)
                        } else {
                            PlaceableScope.placeRelativeAtOffset(placementScope, placeable, offset)
                        }
                    }
                }
                return Unit
            }
            */
            /* Left out: cases 7, 8, nothing creates them and LabelsState has no group/items.
            7 -> {
                val labelsState = obj as LabelsState
                val group = labelsState.group
                // With no group, the items are dropped.
                if (group != null) {
                    group.items = items
                }
                return Unit
            }
            8 -> {
                val labelsState = obj as LabelsState
                labelsState.items = items
                return Unit
            }
            */
            /* Left out: the old else, a Compose placement lambda (library copy).
            else -> {
                val placementScope = obj as PlaceableScope
                val size = items.size
                for (i in 0 until size) {
                    PlaceableScope.placeRelative(placementScope, (items[i] as Measured), 0, 0)
                }
                return Unit
            }
            */
            else -> throw IllegalArgumentException("IndexedAction: no mode $mode")
        }
    }
}
