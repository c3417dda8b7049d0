package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places child at position plus offset on each axis. For example, (10,20) plus (3,-2) lands at
 * (13,18), at z-index 0.
 */
class PlaceLambda(
    val child: PlaceableItem,
    val position: Long,
    val offset: Long,
    val layerBlock: CaseLambda
) : Lambda<Unit>(1), Function1<PlaceableScope, Unit> {
    override fun invoke(
        scope: PlaceableScope
    ) {
        // Both longs pack x in the high and y in the low 32 bits.
        scope.placeWithLayer(
            child,
            (position shr 32).toInt() + (offset shr 32).toInt(),
            (position and 4294967295L).toInt() + (offset and 4294967295L).toInt(),
            0f,
            layerBlock
        )
    }
}
