/*
 * Defers an availability lookup: check reads the holder's current item at call time and passes it,
 * with the stored int, to the map wrapper.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AvailabilityCheck(
    @JvmField val hash: MapWrapper,
    @JvmField val index: Ref.ObjectRef<HolderItem?>,
    @JvmField val data: Int
) : BooleanCondition {
    override fun check(): Boolean {
        val item = index.element
        val data = this.data
        return hash.isAvailable(item, data)
    }
}
