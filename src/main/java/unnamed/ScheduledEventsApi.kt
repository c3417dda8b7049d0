/*
 * Declares the scheduled-events endpoints: loading events, deleting a scheduled post, and
 * publishing one immediately. Each call returns an RxJava Single, which emits one response or an
 * error.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledPostBody
import com.valvodor.loyalfanscreator.model.body.calendar.LoadScheduledEventsBody
import com.valvodor.loyalfanscreator.model.body.calendar.PostNowScheduledPostBody
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.PostNowScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service; every call is a POST with a request body.
 */
internal interface ScheduledEventsApi {
    @POST("v2/scheduled-events")
    fun loadScheduledEvents(@Body body: LoadScheduledEventsBody): Single<ScheduledEventsResponse>

    @POST("v1/scheduled-posts/delete-post")
    fun deleteScheduledPost(@Body body: DeleteScheduledPostBody): Single<DeleteScheduledPostResponse>

    /**
     * Publishes a scheduled post now instead of at its set time.
     */
    @POST("v1/scheduled-posts/post-scheduled-post")
    fun postNowScheduledPost(@Body body: PostNowScheduledPostBody): Single<PostNowScheduledPostResponse>
}
