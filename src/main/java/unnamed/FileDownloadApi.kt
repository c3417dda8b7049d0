package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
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
}
