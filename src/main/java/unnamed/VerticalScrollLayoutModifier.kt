/*
 * Measures a text field child at its full height but reports a height capped at the incoming
 * maximum, then leaves placement to CaseDispatchFunction2 kind 5.
 */
package unnamed

data class VerticalScrollLayoutModifier(val scrollerPosition: TextFieldScrollerPosition, val cursorOffset: Int, val transformedText: TransformedText, val textLayoutResultProvider: Function0<*>) : LayoutModifier {

    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        // For a child 500 tall under a 200 limit, the layout is 200 tall while the placeable stays
        // 500.
        val height = Math.min(placeable.height, constraints.maxHeight)
        return scope.layout(placeable.width, height, placementBlock = CaseDispatchFunction2(this, placeable, height, 5))
    }
}
