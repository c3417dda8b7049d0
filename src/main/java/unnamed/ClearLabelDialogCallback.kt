package unnamed

/** The screen that opens ClearLabelDialog (a label's timeline): told which label to clear of its posts. */
interface ClearLabelDialogCallback {
    fun onClearLabel(labelId: Int)
}
