package unnamed

/** One choice of the cam jam duration list, in minutes. */
data class DurationOption(val duration: Int)

/** The duration list's row model, as the list's view holder names it. */
typealias CamJamDurationItem = DurationOption
