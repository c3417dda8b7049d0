/*
 * Places a navigation bar's parts in one placement pass: the already measured item placeables side
 * by side, then a subcomposed divider at the bottom, then a subcomposed indicator at the top-left.
 * It serves as a layout's placement block, so the divider and indicator are subcomposed and
 * measured during placement rather than during measurement. Their slots are keyed by NavBarPart
 * values.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class DividerIndicatorDrawer<T>(
    private val placeables: ArrayList<Placeable>,
    private val subcomposeScope: SubcomposeMeasureScope,
    private val dividerContent: @Composable () -> Unit,
    private val itemSizeRef: Ref.IntRef,
    private val constraints: Constraints,
    private val maxHeight: Int,
    private val indicatorContent: @Composable (List<T>) -> Unit,
    private val indicatorItems: ArrayList<T>,
    private val indicatorSize: Int
) : Function1<Placeable.PlacementScope, Unit> {



    override fun invoke(scope: Placeable.PlacementScope) {
        // Item i lands at x = i * itemSizeRef.element, and every item is at y = 0. For example,
        // with a width of 120 the item at index 2 starts at x = 240.
        placeables.forEachIndexed { index, placeable ->
            with(scope) { placeable.place(index * itemSizeRef.element, 0) }
        }

        subcomposeScope.subcompose(NavBarPart.Divider, dividerContent)
            .fastMap {
                // minHeight is dropped so the divider may be shorter than the bar, while the bar's
                // width constraints still apply.
                it.measure(
                    constraints.copy(minHeight = 0)
                )
            }
            .fastForEach {
                // This aligns the divider to the bottom: a 2 px divider in a bar 56 px high sits
                // at y = 54.
                with(scope) { it.place(0, maxHeight - it.height) }
            }

        // The indicator is measured at exactly indicatorSize by maxHeight and is placed last,
        // after the items and the divider.
        subcomposeScope.subcompose(NavBarPart.Indicator) {
            indicatorContent(indicatorItems)
        }
             .fastMap(
                transform = {
                    it.measure(Constraints.fixed(indicatorSize, maxHeight))
                }
            )
          .fastForEach {
            with(scope) { it.place(0, 0) }
        }
    }
}
