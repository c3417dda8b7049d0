/*
 * Wraps a key with two ItemSlot objects, tagged -2 and -1, and one ItemSlotGroup, each built from
 * the key and this holder. Equality and hashing use only the key.
 */
package unnamed

class ItemKeyHolder(val value: Any) {
    val key: Any
    val previousSlot: ItemSlot
    val nextSlotHolder: ItemSlotGroup
    val nextSlot: ItemSlot

    init {
        LinkedHashMap<Any?, Any?>()
        key = value
        previousSlot = ItemSlot(value, -2, this)
        nextSlotHolder = ItemSlotGroup(value, this)
        nextSlot = ItemSlot(value, -1, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKeyHolder) return false

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
