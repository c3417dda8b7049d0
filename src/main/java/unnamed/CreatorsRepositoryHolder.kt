package unnamed

import com.valvodor.loyalfanscreator.postlib.response.UploadMediaForPostResponse
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.body.CreateReleaseFormBody
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody

/**
 * The release-forms endpoints for the creators tagged in a release form (ServiceFactory names it
 * ReleaseFormUploader).
 */
class CreatorsRepositoryHolder(@JvmField val api: ReleaseFormsApi) {

    /**
     * A page of creators that can be tagged. nextPage is the page after the one received, or the
     * same page when it was the last.
     */
    fun getTagCreators(body: GetTagCreatorsBody): Single<TagCreatorsList> =
        api.getTagCreators(body).map { response ->
            var nextPage = response.pagination.currentPage
            if (response.pagination.lastPage != body.page) {
                nextPage++
            }
            TagCreatorsList(response.tagCreators, nextPage)
        }

    /** Uploads one file the add-release-form screen picked; the answer names the stored file. */
    fun uploadImage(file: MultipartBody.Part): Single<UploadMediaForPostResponse> = api.uploadFile(file, "image")

    /** Creates a release form; answers the form as the backend holds it. */
    fun createReleaseForm(body: CreateReleaseFormBody): Single<ReleaseFormModel> =
        api.createReleaseForm(body).map { ResponseMapper3(9).apply(it) as ReleaseFormModel }
}
