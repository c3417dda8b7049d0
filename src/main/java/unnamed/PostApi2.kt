/*
 * Retrofit declarations for post endpoints. Edit, repost, compliance and gallery delete calls
 * return RxJava Single responses, while create and hashtag calls are suspend functions returning
 * the parsed body. Several create calls share the same create-post path and differ only in body
 * type. The variants for image, GIF, audio, video and generic posts exist so that each request
 * body type is sent to the same endpoint with its own serialization.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.postlib.model.body.HashtagSuggestionBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewAudioPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewGifPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewImagePostBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.NewVideoPostBody
import com.valvodor.loyalfanscreator.postlib.model.body.PostCompliantBody
import com.valvodor.loyalfanscreator.postlib.response.EditCompliantResponse
import com.valvodor.loyalfanscreator.postlib.response.HashtagSuggestionsResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface PostApi2 {

    /**
     * editPost and editImagePost post to the same path. Only the serialized body type differs.
     */
    @POST("v1/post/edit-post")
    fun editPost(@Body editPostBody: NewPostBody): Single<ApiResponse<Any>>

    @POST("v1/post/edit-post")
    fun editImagePost(@Body editPostBody: NewImagePostBody): Single<ApiResponse<Any>>

    @POST("v1/post/create-post")
    suspend fun createImagePost(@Body newPostBody: NewImagePostBody): Any

    @POST("v1/post/create-post")
    suspend fun createGifPost(@Body newPostBody: NewGifPostBody): Any

    @POST("v1/post/repost-post")
    fun repostPost(@Body editPostBody: NewPostBody): Single<ApiResponse<Any>>

    @POST("v1/post/edit-post/compliant")
    fun editCompliant(@Body newPostBody: PostCompliantBody): Single<EditCompliantResponse>

    /**
     * The declared result is nullable, so callers must handle a null response.
     */
    @POST("v2/hashtags/suggestions")
    suspend fun fetchHashtagSuggestions(@Body body: HashtagSuggestionBody): HashtagSuggestionsResponse?

    @POST("v1/post/create-post")
    suspend fun createAudioPost(@Body newPostBody: NewAudioPostBody): Any

    /**
     * The generic post body goes to the same path as the image, GIF and audio bodies.
     */
    @POST("v1/post/create-post")
    suspend fun createPost(@Body newPostBody: NewPostBody): Any

    /**
     * Only this video call uses the dedicated video path. createVideoPostBody sends the same body
     * type to the shared create path.
     */
    @POST("v1/post/create-post/video")
    suspend fun createVideoPostUpload(@Body newPostBody: NewVideoPostBody): Any

    @POST("v1/post/create-post")
    suspend fun createVideoPostBody(@Body newPostBody: NewVideoPostBody): Any

    /**
     * Retrofit expands the list into one repeated uid[] query parameter per id.
     */
    @DELETE("v1/gallery/photos")
    fun deleteGalleryPhotos(@Query("uid[]") imagesId: List<String>): Single<ApiResponse<Any>>
}
