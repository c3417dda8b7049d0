/*
 * Declares the release-form endpoints for Retrofit. Four JSON POST calls list tagged creators and
 * list, rename or create release forms, and one multipart call uploads a file with a target query.
 * Each call returns an RxJava Single that emits one parsed response or an error, and the request
 * is sent only when the Single is subscribed.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.body.CreateReleaseFormBody
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetReleaseFormsBody
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody
import com.valvodor.loyalfanscreator.releaseformslib.model.body.RenameReleaseFormBody
import com.valvodor.loyalfanscreator.releaseformslib.response.CreateReleaseFormResponse
import com.valvodor.loyalfanscreator.releaseformslib.response.GetReleaseFormsResponse
import com.valvodor.loyalfanscreator.releaseformslib.response.GetTagCreatorsResponse
import com.valvodor.loyalfanscreator.releaseformslib.response.RenameReleaseFormResponse
import com.valvodor.loyalfanscreator.postlib.response.UploadMediaForPostResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ReleaseFormsApi {

    /**
     * The body object is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("v2/posts/person-tags/tagged-creators/list")
    fun getTagCreators(@Body body: GetTagCreatorsBody) : Single<GetTagCreatorsResponse>

    @POST("v2/posts/person-tags/release-forms/list")
    fun getReleaseForms(@Body body: GetReleaseFormsBody) : Single<GetReleaseFormsResponse>

    @POST("v2/posts/person-tags/release-forms/rename")
    fun renameReleaseForm(@Body body: RenameReleaseFormBody) : Single<RenameReleaseFormResponse>

    /**
     * These paths are relative, so they resolve under the base URL, which Retrofit requires to end
     * with a slash.
     */
    @POST("v2/posts/person-tags/release-forms/create")
    fun createReleaseForm(@Body body: CreateReleaseFormBody) : Single<CreateReleaseFormResponse>

    /** A document image or signed form of a new release form, stored as the post uploads are. */
    @Multipart
    @POST("v1/upload")
    fun uploadFile(@Part file: MultipartBody.Part, @Query("target") target: String) : Single<UploadMediaForPostResponse>


}
