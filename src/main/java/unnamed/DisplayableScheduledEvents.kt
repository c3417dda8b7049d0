package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel

/**
 * Wraps the posts list so it can be passed as one value.
 */
data class DisplayableScheduledEvents(val dataEvents: List<PostModel>)
