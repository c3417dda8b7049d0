package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

// Places two placeables; the second one's y position is read at placement time.
class DrawPairAction(
    val firstSource: Placeable,
    val firstX: Int,
    val firstY: Int,
    val secondSource: Placeable,
    val secondX: Int,
    val secondYRef: Ref.IntRef
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p: Placeable.PlacementScope) {
        p.place(firstSource, firstX , firstY)
        // A change to secondYRef after construction still applies. The first position stays fixed.
        p.place(secondSource, secondX, secondYRef.element)
    }
}
