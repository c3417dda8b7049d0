package unnamed

import com.valvodor.loyalfanscreator.data.model.response.EventsData

/**
 * Wraps the calendar's per-day event counts so they can be passed as one value.
 */
data class DisplayableScheduledEvents(val dataEvents: List<EventsData>)
