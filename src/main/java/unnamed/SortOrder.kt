package unnamed

/**
 * A list's sort direction; value is what the backend takes.
 */
enum class SortOrder(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc")
}
