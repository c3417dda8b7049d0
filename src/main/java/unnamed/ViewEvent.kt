package unnamed

/**
 * kind picks the change. 13 to 17 change the user settings screen's state (UserSettingsViewModel.emit):
 * 13 the debug logs locked again and off, 14 the support pin shown or hidden, 15 the top-percent
 * badge hidden (no field of the state shows it, so nothing changes), 16 the debug logs off after
 * their file went out, 17 the debug logs unlocked. 18 and 20 take the user statistics' loaded
 * result, which StatsResultCombiner has already applied, and do nothing more; 19 logs that load's
 * error.
 */
class ViewEvent(@JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            13 -> (value as BalanceState).apply {
                debugLogsActivate = false
                debugLogsEnabled = false
            }
            14 -> (value as BalanceState).apply { isPinVisible = !isPinVisible }
            16 -> (value as BalanceState).debugLogsEnabled = false
            17 -> (value as BalanceState).debugLogsActivate = true
            19 -> AppLogger.logError(value as Throwable)
            else -> {}
        }
    }
}

/** The user statistics callback's name for the same lambdas (18, 19). */
typealias ViewModelCallback = ViewEvent
