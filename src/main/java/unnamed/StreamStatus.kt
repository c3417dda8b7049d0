package unnamed

/**
 * Where a go-live session stands, as the host's screen shows it.
 */
enum class StreamStatus {
    OFFLINE,
    STARTING,
    ONLINE,
    ONLY_PRIVATE,
    GOAL,
    CAM_JAM
}
