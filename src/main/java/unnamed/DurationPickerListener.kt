package unnamed

/**
 * The host of a DurationPickerBottomSheet (its activity or parent fragment): [onDurationSelected]
 * gets the picked value for the sheet's field (a discount percentage or a bundle's months).
 */
interface DurationPickerListener {
    fun onDurationSelected(fieldSelectionType: Int, value: Int)
    fun onDurationCancelled()
}
