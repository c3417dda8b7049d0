/*
 * Declares two Retrofit POST endpoints that take the same CreateStoryBody and emit one
 * CreateStoryResponse as an Rx Single.
 */
package unnamed

import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryBody
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints for creating stories.
 */
interface CreateStoryApi {
    @POST("v2/stories/create")
    fun createStory(
        @Body body: CreateStoryBody
    ) : Single<CreateStoryResponse>

    /**
     * Only the path differs from createStory; the body and response types are the same.
     */
    @POST("v2/stories/create/video")
    fun createStoryVideo(
        @Body body: CreateStoryBody
    ) : Single<CreateStoryResponse>
}
