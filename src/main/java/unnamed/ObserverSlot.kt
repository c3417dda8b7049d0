package unnamed

/**
 * One observer slot. [notifyChanged] forwards a change to [listener] only
 * while this slot is still the current slot of its [owner].
 */
class ObserverSlot(
    val owner: SlotOwner,
    val listener: ChangeListener
) {
    fun notifyChanged(old: ObservedValue?, new: ObservedValue?) {
        // This uses == on a class without an equals override, so it is an identity check. A
        // replaced slot no longer forwards changes.
        if ((owner.currentSlot.get() as ObserverSlot?) == this) {
            listener.onChanged(old, new)
        }
    }
}
