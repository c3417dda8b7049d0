package unnamed

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.imagestorelib.model.request.CreateBundleBody
import com.valvodor.loyalfanscreator.imagestorelib.model.response.BundleResponse
import com.valvodor.loyalfanscreator.imagestorelib.model.response.SimpleResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The image store's Retrofit service (bundles, series and episodes), as the DI graph hands it to the
 * image store's repositories (ServiceProvider, ServiceFactory): the create-bundle screen's calls.
 */
interface BundleApi {

    /** Uploads one picked image; the answer names the stored file (file_id, value, url). */
    @Multipart
    @POST("v2/images-store/upload")
    fun uploadImage(@Part file: MultipartBody.Part): Single<ImageUploadObject>

    @POST("v2/images-store/bundles")
    fun createBundle(@Body body: CreateBundleBody): Single<BundleResponse>

    @POST("v2/images-store/bundles/{uid}")
    fun updateBundle(@Path("uid") uid: String, @Body body: CreateBundleBody): Single<BundleResponse>

    @POST("v2/images-store/bundles/{uid}/images/{imageUid}/delete")
    fun removeBundleImage(@Path("uid") uid: String, @Path("imageUid") imageUid: String): Single<SimpleResponse>
}
