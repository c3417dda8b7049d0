package unnamed

/** One label chip of the timeline's label row; labelId -999 is the "all" chip. */
data class TimelineLabelItem(
    val labelId: Int,
    val postCount: Int,
    val labelName: String,
    val selected: Boolean
)
