/*
 * Runs one step of the tags and release-forms screen. It resets paging, loads first pages, loads
 * more tags, applies a picked release form, or handles a returned post.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import io.reactivex.rxjava3.core.Single

/**
 * caseIndex selects the step, and each case casts input to the type it expects.
 */
class TagsAndReleaseFormsAction(
  private val viewModel: TagsAndReleaseFormsViewModel,
  private val caseIndex: Int,
):
  Function1<Any?, Unit> {
  override fun invoke(input: Any?) {
      when (caseIndex) {
      0 ->  {input as ReleaseFormsState
        input.releaseFormsPageIndex = 1
        input.tagsPageIndex = 1
        // selectedTagsCount is set from the number of ids held in viewModel.tagsReleaseFormsIds at
        // reset time.
        input.selectedTagsCount = viewModel.tagsReleaseFormsIds.size
      }
      1 ->  {input as ReleaseFormsState
        val releaseForms = viewModel.releaseFormRepository.getReleaseForms(SearchParams3(input.releaseFormsPageIndex, 20, input.searchInput))
        // Tags always start at page 1 with an empty search, while release forms use the state's
        // page index and search input; both requests ask for 20 items.
        val tags = viewModel.resourceProvider.getTagCreators(GetTagCreatorsBody(20, 1, ""))
        viewModel.subscribeWithDefaults(Single.zip(releaseForms, tags, TagsReleaseFormsHandler(viewModel)))
      }
      2 ->  {input as ReleaseFormsState
        // A tagsPageIndex of -1 skips the request.
        if (input.tagsPageIndex != -1)
        viewModel.subscribeWithDefaults(viewModel.resourceProvider.getTagCreators(GetTagCreatorsBody(20, input.tagsPageIndex, input.searchInput)),
          ReleaseFormsHandler(viewModel, input, 0))
      }
      3 ->  { input as ReleaseFormModel
        viewModel.updateState { MultiStepAction(8, viewModel, input).invoke(it) }
      }
      else ->  {input as PostModel
        // For a PostModel, loading is turned off, the post is pushed to the repository subject,
        // and mutableReleaseForms is set to true.
        viewModel.observeViewState { loading = false }
        viewModel.userRepository.subject.onNext(input)
        viewModel.mutableReleaseForms.value = true
      }
    }
  }
}
