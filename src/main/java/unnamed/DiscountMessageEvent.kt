/*
 * Wraps a discount message as a MessageEvent, equal when the text matches.
 */
package unnamed

data class DiscountMessageEvent(val message: String) : MessageEvent
