package unnamed

import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.body.DeleteRecordedVideoBody
import com.valvodor.loyalfanscreator.liverecordedvideoslib.response.DeleteLiveRecordedVideoResponse
import com.valvodor.loyalfanscreator.liverecordedvideoslib.response.LiveRecordedVideosResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The creator's recorded lives, a page at a time, sorted, optionally only the posted or not posted ones. */
interface RecordedVideosApi {
    @GET("v2/live/recorded-videos")
    fun loadVideos(
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("sort_dir") order: String,
        @Query("posted") posted: Boolean? = null,
        @Query("not_posted") notPosted: Boolean? = null,
    ): Single<LiveRecordedVideosResponse>

    /** Deletes one recorded live (its uid in the body). */
    @POST("v2/live/recorded-videos/delete")
    fun deleteRecordedVideo(@Body body: DeleteRecordedVideoBody): Single<DeleteLiveRecordedVideoResponse>
}
