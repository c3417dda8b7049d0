package unnamed

/** The app's logger under the name many screens and handlers use (Logger.instance, Logger.tree). */
typealias Logger = AppLogger
