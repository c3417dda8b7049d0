package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.body.RenameReleaseFormBody

import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetReleaseFormsBody
import io.reactivex.rxjava3.core.Single

/**
 * The creator's release forms, one page at a time, from the release-forms endpoint. ServiceFactory
 * names it ReleaseFormQuery.
 */
class ReleaseFormRepository(@JvmField val api: ReleaseFormsApi) {

    /**
     * nextPage is the page after the one received, or the same page when it was the last.
     */
    fun getReleaseForms(request: SearchParams3): Single<ReleaseFormsResult> =
        api.getReleaseForms(GetReleaseFormsBody(request.page, request.limit, request.search)).map { response ->
            var nextPage = response.pagination.currentPage
            if (response.pagination.lastPage != request.page) {
                nextPage++
            }
            val forms = response.releaseForms.map {
                ReleaseFormModel(it.id, it.name, it.statusLabel, it.createdAt)
            }
            ReleaseFormsResult(forms, nextPage)
        }

    /** Renames the form [releaseFormId] to [name]; answers the form as the backend now holds it. */
    fun renameReleaseForm(releaseFormId: Int, name: String): Single<ReleaseFormModel> =
        api.renameReleaseForm(RenameReleaseFormBody(name, releaseFormId)).map { ResponseMapper5(1).apply(it) as ReleaseFormModel }
}
