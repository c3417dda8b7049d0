/*
 * Holds a chosen sort field, optional sort direction and custom label names.
 */
package unnamed

data class LabelConfigurationResult(
    val sortBy: String,
    val sortDir: String?,
    val customLabelsList: List<String>
)
