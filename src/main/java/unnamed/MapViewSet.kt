/*
 * Presents a FanMap2 as a set of entries or of keys, sized by the map's entry count and iterated
 * from its root.
 */
package unnamed

class MapViewSet<K, V>(
    private val map: FanMap2<K, V>,
    private val kind: Int
) : AbstractSetBase<Any?>(0), SetContract<Any?> {
    override val size: Int
        get() = map.entryCount

    // kind 0 views the entries, any other kind views the keys
    override fun contains(element: Any?): Boolean {
        return if (kind != 0) {
            map.containsKey(element)
        } else {
            if (element !is Map.Entry<*, *>) return false
            val value = map[element.key]
            // A null lookup can mean a null value or a missing key, so a null-valued entry matches
            // only when the key is present.
            if (value != null) value == element.value else element.value == null && element.key in map
        }
    }

    override fun iterator(): Iterator<Any?> {
        return FanMapIterator(
            data = map.root,
            iterator = Array<EntrySlot<K, V>>(8) { EntrySlotImpl<K, V>(if (kind == 0) 0 else 1) }
        )
    }
}
