/*
 * Lays out a scrollable row of items, then a divider and an indicator, and keeps the selected item
 * in view. Items are placed left to right from startX, and their positions are recorded in dp. The
 * indicator is subcomposed after that, because it is built from those positions. When the
 * selection differs from the one the state last stored, a scroll is launched in the state's
 * coroutine scope.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlinx.coroutines.launch

class TimelineLayoutFunction(
    val startX: Int,
    val items: ArrayList<Placeable>,
    val scope: SubcomposeMeasureScope,
    val divider: ComposableLambda,
    val state: TimelineState,
    val selectedIndex: Int,
    val itemSpecs: ArrayList<Dp>,
    val constraints: Constraints,
    val width: Int,
    val height: Int,
    val indicator: ComposableLambda
) : Function1<PlaceableScope, Unit> {
    override fun invoke(placeableScope: PlaceableScope) {
        val arrayList = ArrayList<ItemPosition>()
        var startX = this.startX
        run {
            var i = 0
            val size = items.size
            while (i < size) {
                val placeable: Placeable = items.get(i)
                placeableScope.place(placeable, startX, 0)
                // Records left and width in dp along with the item's spec value; left already
                // includes the starting offset.
                arrayList.add(
                    ItemPosition(
                        scope.toDp(startX),
                        scope.toDp(placeable.width),
                        itemSpecs.get(i).value
                    )
                )
                startX = startX + placeable.width
                i = i + 1
            }
        }
        // The divider spans the full width and sits on the bottom edge, at height minus its own
        // measured height.
        for (measurable in scope.subcompose(NavBarPart.Divider, divider)) {
            val measure = measurable.measure(
                    constraints.copy(
                        minWidth = width,
                        maxWidth = width,
                        minHeight = 0
                    )
                )
            placeableScope.place(measure, 0, height - measure.height)
        }
        for (measurable in scope.subcompose(NavBarPart.Indicator, composableLambdaInstance(2125766411, true, IndicatorLabelContent(indicator, arrayList, 0)))) {
            if (!(width >= 0 && height >= 0)) {
                LayoutErrors.throwIllegalArgument("width and height must be >= 0")
            }
            placeableScope.place(
                measurable.measure(
                    Constraints(
                        minWidth = width,
                        maxWidth = width,
                        minHeight = height,
                        maxHeight = height
                    )
                ),
                0,
                0
            )
        }
        val scrollState = state.scrollState
        val num = state.selected
        // Only the first or a changed selection scrolls, so repeated layout passes with the same
        // index leave the scroll position alone.
        if (num == null || num != selectedIndex) {
            state.selected = selectedIndex
            // An out-of-range index is still stored as selected but causes no scroll; when the
            // item is found the list is non-empty, so last() cannot throw.
            val item = arrayList.getOrNull(selectedIndex)
            if (item != null) {
                val last = arrayList.last()
                // Right edge of the last item, in pixels
                val contentEnd = scope.toPx(last.left + last.width) + this.startX
                val span = contentEnd - scrollState.viewportSize
                // Centres the selected item, clamped to the scrollable range
                val centred = scope.toPx(item.left) - (scrollState.viewportSize / 2 - scope.toPx(item.width) / 2)
                val limit = span
                // For example, item left 300 px, width 100, viewport 400: centred = 300 - (200 -
                // 50) = 150, and a span of 600 keeps 150. A negative span, where content is
                // narrower than the viewport, pins the target to 0.
                val target = centred.coerceIn(0, if (limit < 0) 0 else limit)
                if (scrollState.value != target) {
                    // invoke does not suspend, so the animation is launched in the state's scope
                    // and runs after this placement pass.
                    state.scope.launch { state.scrollState.animateScrollTo(target) }
                }
            }
        }
    }
}
