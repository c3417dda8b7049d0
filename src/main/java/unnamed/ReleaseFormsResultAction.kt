package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult

/**
 * Shows a page of release forms on the list screen: [firstPage] 1 replaces the list (a reload from
 * page 1), 0 appends the page. A next page equal to the page just received means it was the last,
 * and the next page index becomes -1 so that paging stops.
 */
class ReleaseFormsResultAction(
    private val result: ReleaseFormsResult,
    private val viewModel: ReleaseFormsViewModel,
    private val firstPage: Int,
) : (ReleaseFormsViewState) -> Unit {
    override fun invoke(state: ReleaseFormsViewState) {
        val page = if (firstPage == 1) 1 else state.nextPageIndex
        val forms = result.forms.map { viewModel.formatModel(it) }
        state.releaseFormsList = if (firstPage == 1) forms else state.releaseFormsList + forms
        state.nextPageIndex = if (result.nextPage == page) -1 else result.nextPage
        state.loading = false
    }
}
