package unnamed

/** The timeline's labels row: a tap on a label filters the feed by it; the "all" chip (-999) shows the whole feed again. */
class LabelsCallbacks(private val listener: PositionListener) {
    fun onLabelClick(label: TimelineLabelItem) {
        listener.onPositionChanged(label.labelId)
    }

    companion object {
        const val ALL_LABELS = -999
    }
}
