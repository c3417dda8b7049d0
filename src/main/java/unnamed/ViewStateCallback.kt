package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult
import com.valvodor.loyalfanscreator.userlib.model.User

/**
 * Adds a further page to the tags and release forms picker, kind 23 a page of release forms (a
 * ReleaseFormsResult) and 24 a page of creators (a TagCreatorsList). Items already tagged show
 * checked. Paging goes on only while a page brings items and a later page; otherwise the page
 * index becomes -1.
 */
class ViewStateCallback(
    private val requestState: ReleaseFormsState,
    private val response: Any,
    private val viewModel: TagsAndReleaseFormsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val state = input as ReleaseFormsState
        val tagged = viewModel.tagsReleaseFormsIds
        when (kind) {
            23 -> {
                val page = response as ReleaseFormsResult
                val forms = page.forms.map { form ->
                    viewModel.mapReleaseForm(form).also { it.isSelected = tagged.contains(form.id.toString()) }
                }
                state.releaseForms = state.releaseForms + forms
                state.releaseFormsPageIndex =
                    if (forms.isNotEmpty() && page.nextPage > requestState.releaseFormsPageIndex) page.nextPage else -1
            }
            else -> {
                val page = response as TagCreatorsList
                val creators = page.tagCreatorsList.map { user ->
                    viewModel.toCreatorItem(user as User).let { it.copy(isSelected = tagged.contains(it.userId)) }
                }
                state.tagsList = state.tagsList + creators
                state.tagsPageIndex =
                    if (creators.isNotEmpty() && page.nextPage > requestState.tagsPageIndex) page.nextPage else -1
            }
        }
        state.loading = false
    }
}
