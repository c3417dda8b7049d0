/*
 * A placement callback that puts one placeable at the origin of a PlaceableScope, using
 * placeRelative, place or placeWithLayer according to actionIndex.
 */
package unnamed

import kotlin.Unit

class LayoutActionLambda(
    val bounds: Placeable,
    val actionIndex: Int,
) : (PlaceableScope) -> Unit {
    override fun invoke(scope: PlaceableScope) {
        // Indices 0 and 4 place relative, 5 places with a layer, and every other value, including
        // out-of-range ones, uses plain place.
        when (actionIndex) {
            0 -> scope.placeRelative(bounds, 0, 0)
            1 -> scope.place(bounds, 0, 0)
            2 -> scope.place(bounds, 0, 0)
            3 -> scope.place(bounds, 0, 0)
            4 -> scope.placeRelative(bounds, 0, 0)
            5 -> scope.placeWithLayer(bounds, 0, 0)
            else -> scope.place(bounds, 0, 0)
        }
    }
}
