package unnamed

/** Told which cover (by its id) was picked in a covers list. */
interface CoverSelectionListener {
    fun onCoverSelected(cover: String)
}
