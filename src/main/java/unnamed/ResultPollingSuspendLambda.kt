package unnamed

/**
 * Builds a block that awaits presses until one arrives at least 40 ms after [previous], and returns that one.
 */
fun resultPolling(previous: TouchChange): suspend TouchEventScope.() -> TouchChange = {
    val previousUptime = previous.uptime
    configuration() // result unused; the gap below is fixed at 40 ms
    val minUptime = previousUptime + 40L
    var change: TouchChange
    do {
        // Earlier presses are dropped; with previous at 1000 ms, the first press at 1040 ms or
        // later is returned.
        change = awaitPress()
    } while (change.uptime < minUptime)
    change
}
