/*
 * Immutable view state pairing a title with the string values offered by a picker.
 */
package unnamed

data class AutomatedMessageFieldSelectionViewState(val title: String, val pickerValues: List<String>)
