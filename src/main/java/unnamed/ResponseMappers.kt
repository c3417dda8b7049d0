package unnamed

import com.valvodor.loyalfanscreator.data.model.response.NotificationsResponse
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsResponse
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.response.DeletePostResponse
import com.valvodor.loyalfanscreator.postlib.response.EditPostTagsReleaseFormsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Mappers from the backend's answers to what the screens list.
 */
object ResponseMappers {
    /** A notifications page as the list's items, one per notification, keyed by its id. */
    @JvmField
    val notifications = Function<NotificationsResponse, List<DisplayableNotification>> { response ->
        response.notifications.map { DisplayableNotification(it.notificationId, it) }
    }

    /** A month of the calendar: the number of scheduled posts and messages on each day. */
    @JvmField
    val SCHEDULED_EVENTS = Function<ScheduledEventsResponse, DisplayableScheduledEvents> { response ->
        DisplayableScheduledEvents(response.eventsData)
    }

    /** A post's saved tags and release forms: the post as it now stands. */
    @JvmField
    val editPostResponse = Function<EditPostTagsReleaseFormsResponse, PostModel> { it.post }

    /** A post's delete: whether it went, and the labels it was filed under when the backend names them. */
    @JvmField
    val RESULT = Function<DeletePostResponse, DeletePostResult> { DeletePostResult(it.success, it.labelsList) }
}
