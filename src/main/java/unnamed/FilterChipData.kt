package unnamed

/**
 * Represents the data for a single filter chip.
 * @param label The chip's label.
 * @param onRemove Called to remove the filter.
 */
data class FilterChipData(
    val label: String,
    val onRemove: () -> Unit
)
