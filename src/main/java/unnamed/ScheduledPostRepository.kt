package unnamed

import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledPostBody
import com.valvodor.loyalfanscreator.model.body.calendar.PostNowScheduledPostBody
import kotlinx.coroutines.rx3.await

class ScheduledPostRepository(val api: ValueHolder6, kind: Int) {

    /**
     * Each call maps the Rx response through a shared mapper and suspends until it emits. An error
     * from the source is thrown from await.
     */
    suspend fun deletePost(request: AudioParam): ResponseHolder {
        return api.value.deleteScheduledPost(
            DeleteScheduledPostBody(request.audioId)
        ).map(MultiFunction.deleteResponseMapper).await()
    }

    suspend fun postNow(request: PostNowParam): ResponseHolder {
        return api.value.postNowScheduled(
            PostNowScheduledPostBody(request.postId)
        ).map(ObservableMappers.postNowResponseMapper).await()
    }
}
