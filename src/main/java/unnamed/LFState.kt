package unnamed

/**
 * A list's load state as a fan's statistics screen shows it: its list (and categories) are hidden
 * while Loading and after an Error, and shown once Loaded.
 */
sealed class LFState {
    object Loading : LFState()
    object Loaded : LFState()
    object Error : LFState()
}
