/*
 * Declares the stories and highlights endpoints for Retrofit, which builds the implementation.
 * Each method sends its request object as the body of a POST to a path under v2/stories, resolved
 * against the Retrofit base URL. Each returns an RxJava Single that emits the decoded response or
 * an error. Through the RxJava adapter, the request runs only when the Single is subscribed.
 */
package unnamed

import com.valvodor.loyalfanscreator.storieslib.model.CreateHighlightBody
import com.valvodor.loyalfanscreator.storieslib.model.CreateHighlightResponse
import com.valvodor.loyalfanscreator.storieslib.model.DeleteHighlightBody
import com.valvodor.loyalfanscreator.storieslib.model.DeleteHighlightResponse
import com.valvodor.loyalfanscreator.storieslib.model.DeleteStoryBody
import com.valvodor.loyalfanscreator.storieslib.model.DeleteStoryResponse
import com.valvodor.loyalfanscreator.storieslib.model.EditHighlightBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadHighlightsBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadHighlightsResponse
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveResponse
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoryViewersBody
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoryViewersResponse
import com.valvodor.loyalfanscreator.storieslib.model.StoriesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface StoriesApi {

    @POST("v2/stories")
    fun loadStories(@Body body: LoadStoriesBody): Single<StoriesResponse>

    @POST("v2/stories/viewers/list")
    fun loadStoryViewers(@Body body: LoadStoryViewersBody): Single<LoadStoryViewersResponse>

    @POST("v2/stories/highlights/create")
    fun createHighlight(@Body body: CreateHighlightBody): Single<CreateHighlightResponse>

    @POST("v2/stories/highlights")
    fun loadHighlights(@Body body: LoadHighlightsBody): Single<LoadHighlightsResponse>

    @POST("v2/stories/archive")
    fun loadStoriesArchive(@Body body: LoadStoriesArchiveBody): Single<LoadStoriesArchiveResponse>

    @POST("v2/stories/delete")
    fun deleteStory(@Body body: DeleteStoryBody): Single<DeleteStoryResponse>

    /**
     * Updating a highlight returns the same response type as creating one.
     */
    @POST("v2/stories/highlights/update")
    fun updateHighlight(@Body body: EditHighlightBody): Single<CreateHighlightResponse>

    @POST("v2/stories/highlights/delete")
    fun deleteHighlight(@Body body: DeleteHighlightBody): Single<DeleteHighlightResponse>
}
