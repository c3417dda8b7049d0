/*
 * A stateless singleton BaseEvent, so all uses share one instance.
 */
package unnamed

object HideLoadingEvent : BaseEvent()
