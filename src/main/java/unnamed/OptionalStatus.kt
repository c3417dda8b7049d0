package unnamed

/** The recorded-videos filter on whether a recording was posted; [value] is what the list call sends. */
enum class OptionalStatus(val value: String) {
    POSTED("posted"),
    NOT_POSTED("not_posted"),
}
