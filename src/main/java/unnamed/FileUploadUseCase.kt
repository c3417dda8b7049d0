package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import java.io.File
import kotlinx.coroutines.rx3.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads an image picked for a bundle over the bundle service, as ServiceFactory builds it
 * (`FileUploadUseCase(bundleApi, 2)`); the kind picks the service's role.
 */
class FileUploadUseCase(val api: BundleApi, val kind: Int) {

    /**
     * Sends the file behind [request] (a file uri or a plain path) and reports 0 before and 1 after
     * the upload; the answer names the stored file.
     */
    suspend fun uploadImage(request: Uri, onProgress: (Float) -> Unit): ImageUploadObject {
        val file = File(request.path ?: request.toString())
        onProgress(0f)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        val stored = api.uploadImage(part).await()
        onProgress(1f)
        return stored
    }
}
