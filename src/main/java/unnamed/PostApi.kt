/*
 * Declares Retrofit endpoints for deleting a post, loading the video store and pinning a post.
 * Each one is a suspend POST that sends its body object as the request body.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.DeletePostBody
import com.valvodor.loyalfanscreator.postlib.model.body.PinPostBody
import com.valvodor.loyalfanscreator.postlib.response.DeletePostResponse
import com.valvodor.loyalfanscreator.postlib.response.PinPostResponse
import com.valvodor.loyalfanscreator.videostorelib.model.LoadVideoStoreBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PostApi {

	/**
	 * The paths are relative, so they resolve against the base URL of the Retrofit instance.
	 */
	@POST("v1/post/delete-post")
	suspend fun deletePost(@Body body: DeletePostBody): DeletePostResponse?

	@POST("v2/videos-store")
	suspend fun loadVideoStore(@Body body : LoadVideoStoreBody): VideoStoreResponse?

	@POST("v2/post/set-pinned")
	suspend fun setPinnedPost(@Body body: PinPostBody): PinPostResponse?

}
