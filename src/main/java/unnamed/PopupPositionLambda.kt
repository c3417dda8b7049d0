/*
 * Zero-argument callback that asks the holder's position provider for a popup position from the
 * density, anchor offset, parent layout direction and popup size, then stores the result in
 * target's value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PopupPositionLambda(
    val target: LongHolder,
    val positionHolder: PopupPositionHolder,
    val density: Density3,
    val anchorOffset: Long,
    val popupSize: Long
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val positionProvider = positionHolder.positionProvider
        val parentLayoutDirection = positionHolder.parentLayoutDirection
        val l = popupSize
        target.value = positionProvider.calculatePosition(
            density,
            anchorOffset,
            parentLayoutDirection,
            l
        )
    }
}
