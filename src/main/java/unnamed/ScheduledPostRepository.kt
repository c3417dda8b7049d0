package unnamed

import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledPostBody
import com.valvodor.loyalfanscreator.model.body.calendar.PostNowScheduledPostBody
import kotlinx.coroutines.rx3.await

class ScheduledPostRepository(val api: ValueHolder6, kind: Int) {

    /**
     * Each call maps the Rx response to its success flag and suspends until it emits. An error
     * from the source is thrown from await.
     */
    suspend fun deletePost(request: AudioParam): Boolean {
        return api.value.deleteScheduledPost(
            DeleteScheduledPostBody(request.audioId)
        ).map { it.success }.await()
    }

    suspend fun postNow(request: PostNowParam): Boolean {
        return api.value.postNowScheduledPost(
            PostNowScheduledPostBody(request.postId)
        ).map { it.success }.await()
    }
}
