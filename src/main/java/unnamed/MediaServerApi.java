package unnamed;

import com.valvodor.loyalfanscreator.medialib.model.CheckProcessVideoResponse;
import com.valvodor.loyalfanscreator.medialib.model.ProcessGifBody;
import com.valvodor.loyalfanscreator.medialib.model.ProcessImageBody;
import com.valvodor.loyalfanscreator.medialib.model.ProcessImageResponse;
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoBody;
import com.valvodor.loyalfanscreator.medialib.model.ProcessVideoResponse;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Retrofit interface AppComponent creates; the parts that call it add its endpoints.
 */
public interface MediaServerApi {

    /** Processes an uploaded video (its previews, duration) and answers its status, as checkVideoStatus does (TaggedDispatcher kind 8 maps it with MultiFunction kind 20). */
    @POST("v2/media/video/process")
    Single<CheckProcessVideoResponse> processVideo(@Body ProcessVideoBody body);

    /** Whether an uploaded video is still processing, and its result once done. */
    @GET("v2/media/video/status")
    Single<CheckProcessVideoResponse> checkVideoStatus(@Query("video") String video, @Query("async") boolean async);

    /** Turns an uploaded GIF into a video with its preview frames. */
    @POST("v2/media/gif/process")
    Single<ProcessVideoResponse> gif(@Body ProcessGifBody body);

    /** Processes an uploaded image (a cover): its original and small thumbnails; the cover editors' callers. */
    @POST("v2/media/image/process")
    Single<ProcessImageResponse> processImage(@Body ProcessImageBody body);
}
