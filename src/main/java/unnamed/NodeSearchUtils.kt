/*
 * Searches a flat group table and builds key chains from a group up to its root. findMatchingIndex
 * scans sibling groups in a range and returns the first group with key 206, object key
 * GroupKeys.reference and a KeyedNode first slot owned by the given placement. It descends only
 * into groups that containsMark reports. Both collect methods walk parent links upward, adding one
 * key and value per group to a ChainCollector, and return its items.
 */
package unnamed

import java.util.ArrayList

object NodeSearchUtils {

    fun findMatchingIndex(
        ws: GroupReader,
        oe: VerticalMenuPlacement,
        i: Int,
        i1: Int
    ): Int? {
        val groups = ws.groups
        var index = i
        // Each pass jumps to the current group's end, so only siblings are visited; for example, a
        // group at 2 with size 4 moves the scan to 6. The end bound i1 is exclusive and gives
        // null.
        while (true) {
            if (index >= i1) {
                return null
            }
            // each group takes five ints; the fourth holds the group's size
            val end = groups[index * 5 + 3] + index
            if (ws.hasObjectKey(index) && ws.key(index) == 206
                && ws.objectKey(groups, index) == GroupKeys.reference
            ) {
                val zd = ws.groupGet(index, 0) as? KeyedNode
                if (zd != null && zd.owner == oe) {
                    return index
                }
            }
            // Children are searched only inside index + 1 until end. An unmarked group is skipped
            // whole.
            if (ws.containsMark(index)) {
                val found = findMatchingIndex(ws, oe, index + 1, end)
                if (found != null) {
                    return found
                }
            }
            index = end
        }
    }

    fun collectParents(
        ws: GroupReader, i: Int, integer: Int?
    ): ArrayList<Any?> {
        var value: Any? = integer
        val od = ChainCollector(ws)
        var parent = ws.parent(i)
        var anchor = ws.anchor(i)
        var index = i
        // The first entry pairs group i with the given integer. Each later entry pairs a parent
        // with the anchor of the group below it.
        while (index >= 0) {
            od.add(ws.table.groupKey(index), value)
            value = anchor
            if (parent >= 0) {
                anchor = ws.anchor(parent)
                val nextParent = ws.parent(parent)
                index = parent
                parent = nextParent
            } else {
                index = parent
            }
        }
        return od.items
    }

    fun collectChain(
        bt: Tree, integer: Int?, i: Int, integer1: Int?
    ): List<Any?> {
        var value: Any? = integer
        if (!bt.closed && bt.size() != 0) {
            val od = ChainCollector(bt)
            var parent: Int
            // A given parent wins. Otherwise bt.parent is used, and parentOf is looked up when
            // that is negative.
            if (integer1 != null) {
                parent = integer1
            } else {
                parent = bt.parent
                if (parent < 0) {
                    parent = bt.parentOf(bt.groups, i)
                }
            }
            // Example: dataEnd 20, data index 12 and an extras count of 3 give 11.
            if (integer == null) {
                val base = bt.dataEnd - bt.dataIndex(bt.groups, bt.groupAddress(i))
                val extras = bt.extras
                val entry = if (extras != null) extras.get(i) as SlotGroup? else null
                val offset = if (entry != null) entry.count else 0
                value = base + offset
            }
            var index = i
            while (index >= 0) {
                od.add(bt.groupKey(index), value)
                value = bt.node(index)
                if (parent >= 0) {
                    val nextParent = bt.parentOf(bt.groups, parent)
                    index = parent
                    parent = nextParent
                } else {
                    index = parent
                }
            }
            return od.items
        }
        return emptyList()
    }
}
