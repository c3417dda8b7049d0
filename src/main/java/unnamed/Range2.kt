package unnamed

/**
 * A tagged range from [start] to [end] over an [item].
 */
data class Range2 @JvmOverloads constructor(val item: Any?, val start: Int, val end: Int, val tag: String = "") {
    init {
        // Equal start and end is allowed; start above end throws IllegalArgumentException.
        require(start <= end) { "Reversed range is not supported" }
    }

    override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
