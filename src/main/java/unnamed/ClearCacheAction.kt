/*
 * Deferred action that remeasures the owner's current measurable using the stored position value.
 */
package unnamed

class ClearCacheAction(val owner: MeasureNodeOwner, val position: Long) :
    () -> Any? {
    override fun invoke(): Any? {
        val measurable = owner.layoutDelegate.current().measurable()
        measurable.measure(position)
        return Unit
    }
}
