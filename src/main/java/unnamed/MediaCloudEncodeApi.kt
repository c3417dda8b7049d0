/*
 * Declares Retrofit POST calls that send the same encode body for a GIF or for a video, each
 * returning one response or an error as an RxJava Single.
 */
package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.EncodeMediaCloudVideoBody
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoDataResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MediaCloudEncodeApi {

    @POST("v2/upload/gif/fs/encode/data")
    fun encodeGif(
        @Body body: EncodeMediaCloudVideoBody
    ): Single<MediaCloudVideoDataResponse>

    @POST("v2/upload/video/fs/encode/data")
    fun encodeVideo(
        @Body body: EncodeMediaCloudVideoBody
    ): Single<MediaCloudVideoDataResponse>


}
