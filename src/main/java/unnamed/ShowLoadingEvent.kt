/*
 * One shared BaseEvent instance that carries no data of its own.
 */
package unnamed

object ShowLoadingEvent : BaseEvent()
