package unnamed

/**
 * Receives the cam-jam battle duration picked in CamJamDurationSelectDialogFragment (its rows call it
 * through ViewClickDispatcher kind 10); the host's GoLiveControlFragment sends it on as the
 * pre-battle counter.
 */
interface DurationSelectCallback {
    fun onDurationSelected(duration: Int)
}
