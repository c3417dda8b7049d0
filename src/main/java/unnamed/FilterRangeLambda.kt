package unnamed

/**
 * Calls [RangeCalculator.calculate] with `true` for mode 0 and `false` for any other mode.
 */
class FilterRangeLambda(private val filters: Array<RangeItem>, private val mode: Int) :
    Function2<PlaceableScope, Float, Int> {
    /**
     * Any mode other than 0, including negative ones, takes the false path.
     */
    override fun invoke(param1: PlaceableScope, param2: Float) = when(mode) {
        0 -> RangeCalculator.calculate(param1, true, filters, param2)
        else -> RangeCalculator.calculate(param1, false, filters, param2)
    }
}
