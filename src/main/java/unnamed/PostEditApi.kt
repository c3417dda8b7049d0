/*
 * Declares a Retrofit endpoint that posts an edit body. It returns one RxJava Single that wraps an
 * untyped, possibly null payload.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PostEditApi {
    @POST("v1/post/edit-post")
    fun editPost(
        @Body editPostBody: NewPostBody
    ): Single<ApiResponse<Any?>>
}
