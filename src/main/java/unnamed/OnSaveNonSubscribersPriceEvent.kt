/*
 * App event that carries a non-subscribers price as a string.
 */
package unnamed

data class OnSaveNonSubscribersPriceEvent(val price: String) : AppEvent
