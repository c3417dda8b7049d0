/*
 * App event carrying the chosen expiration days as text.
 */
package unnamed

data class OnSaveExpirationDaysEvent(val days: String) : AppEvent
