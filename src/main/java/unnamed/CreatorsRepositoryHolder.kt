package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody

/**
 * The release-forms endpoints for the creators tagged in a release form (ServiceFactory names it
 * ReleaseFormUploader).
 */
class CreatorsRepositoryHolder(@JvmField val api: ReleaseFormsApi) {

    /**
     * A page of creators that can be tagged. nextPage is the page after the one received, or the
     * same page when it was the last.
     */
    fun getTagCreators(body: GetTagCreatorsBody): ApiCall<TagCreatorsList> =
        api.getTagCreators(body).map { response ->
            var nextPage = response.pagination.currentPage
            if (response.pagination.lastPage != body.page) {
                nextPage++
            }
            TagCreatorsList(response.tagCreators, nextPage)
        }
}
