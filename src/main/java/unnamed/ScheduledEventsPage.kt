package unnamed

import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData

/** One page of a day's scheduled events: the page to ask for next and the events loaded. */
class ScheduledEventsPage(@JvmField val page: Int, @JvmField val items: List<ScheduledEventsData>)
