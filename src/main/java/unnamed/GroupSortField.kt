package unnamed

/**
 * What the fan-groups list is sorted by; value is what the backend takes (AZ: by name).
 */
enum class GroupSortField(val value: String) {
    AZ("name")
}
