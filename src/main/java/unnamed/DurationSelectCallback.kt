package unnamed

/**
 * Receives the cam-jam battle duration picked in CamJamDurationSelectDialogFragment (its rows,
 * MultiItemViewHolder kind 3, call it); the host's GoLiveControlFragment sends it on as the
 * pre-battle counter.
 */
interface DurationSelectCallback {
    fun onDurationSelected(duration: Int)
}
