package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.model.body.DownloadUrlBody
import io.reactivex.rxjava3.core.Flowable
import okhttp3.ResponseBody

/**
 * What the download service and its mappers ask of the download interactor: a file's bytes by its
 * address or by a download token, the download token of a stored original (audio, video) by its
 * payload, and the context that saves files through MediaStore.
 */
interface DownloadContentContract {
    val context: Context

    fun downloadMediaFiles(fileUrl: String): Flowable<ResponseBody>

    fun fetchDownloadUrl(body: DownloadUrlBody): Flowable<ApiResponse<String>>

    fun download(token: String): Flowable<ResponseBody>
}
