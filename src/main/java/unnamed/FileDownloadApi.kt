package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    /**
     * Streaming lets the body be read as it arrives instead of fully buffered; Url takes the full
     * address per call.
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /** The file that a download token (from POST v2/download) stands for. */
    @Streaming
    @GET("v2/download/{token}")
    fun download(@Path("token") token: String): Flowable<ResponseBody>
}
