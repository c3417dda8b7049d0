/*
 * Retrofit interface that POSTs a LoadVideoStoreBody to v2/videos-store and returns the parsed
 * response as an RxJava Single.
 */
package unnamed

import com.valvodor.loyalfanscreator.videostorelib.model.LoadVideoStoreBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoStoreApi {

    @POST("v2/videos-store")
    abstract fun uploadVideoStore(@Body loadVideoStoreBody: LoadVideoStoreBody): Single<VideoStoreResponse>

}
