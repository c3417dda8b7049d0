package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.postlib.response.UploadMediaForPostResponse
import io.reactivex.rxjava3.core.Observable
import java.io.File
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads a file picked for a post (a content or file uri, or a plain path) to the post service, as
 * ServiceFactory builds it (`MediaUploader2(postService, network, contextHolder)`: the network module
 * comes along, the post service's client does the call); the answer names the stored file, which the
 * post then refers to.
 */
class MediaUploader2(val api: PostService, val network: NetworkModule, val contextHolder: ContextHolder) {

    /** The files stored so far; an edited post's uploads are forgotten before its audio is picked anew. */
    val storedFiles = ArrayList<String>()

    fun clear() = storedFiles.clear()

    /** [target] is the post's media type ("image", "video", "gif", "audio"; audio has its own call), [name] the file's name. */
    suspend fun upload(uri: Uri, target: String, name: String = uri.lastPathSegment ?: "upload"): UploadMediaForPostResponse {
        val resolver = contextHolder.context.contentResolver
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uri.toString()).inputStream()
        else resolver.openInputStream(uri) ?: throw IllegalArgumentException("cannot read $uri")
        val bytes = input.use { it.readBytes() }
        val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
        val stored = if (target == "audio") api.uploadAudio(part).await() else api.uploadMedia(part, target).await()
        storedFiles.add(stored.fileName)
        return stored
    }

    /** The offline posts' upload ([params]' contentType is the post's media type): the stored file, as the upload's success. */
    operator fun invoke(params: UriParams): Observable<UploadMediaProgress> = rxSingle {
        val stored = upload(params.uri, params.contentType ?: "image")
        UploadMediaProgress.UploadMediaSuccess(stored.fileName, null, stored.fileMimeType) as UploadMediaProgress
    }.toObservable()

    /** An offline video post's video or trailer, stored as a video. */
    operator fun invoke(options: VideoUploadOptions): Observable<UploadMediaProgress> =
        invoke(UriParams(options.uri, "video", true))

    /** An offline video post's cover, stored as an image under its given name. */
    operator fun invoke(cover: CoverImageUpload): Observable<UploadMediaProgress> = rxSingle {
        val stored = upload(cover.uri, "image", cover.fileName)
        UploadMediaProgress.UploadMediaSuccess(stored.fileName, null, stored.fileMimeType) as UploadMediaProgress
    }.toObservable()
}
