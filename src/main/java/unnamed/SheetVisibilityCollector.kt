package unnamed

// Runs the single suspending view model call selected by [state].
suspend fun SheetViewModel.collectVisibility(state: Int) {
    // Several states share one call, and any state outside 0 to 9 falls back to awaitVisibility.
    when (state) {
        0 -> awaitExpanded()
        1 -> awaitCollapsed()
        2 -> awaitHidden()
        3 -> awaitCollapsed()
        4 -> awaitVisibility()
        5 -> awaitHidden()
        6 -> awaitVisibility()
        7 -> awaitExpanded()
        8 -> awaitVisibility()
        9 -> awaitVisibility()
        else -> awaitVisibility()
    }
}
