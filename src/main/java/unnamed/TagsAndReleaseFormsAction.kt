package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import io.reactivex.rxjava3.core.Single

/**
 * caseIndex selects the step, and each case casts p0 to the type it expects.
 */
class TagsAndReleaseFormsAction(
  private val viewModel: TagsAndReleaseFormsViewModel,
  private val caseIndex: Int,
):
  Function1<Any?, Unit> {
  override fun invoke(p0: Any?) {
      when (caseIndex) {
      0 ->  {p0 as ReleaseFormsState
        // Case 0 resets paging to page 1 and recounts the tags from the view model's ids.
        p0.releaseFormsPageIndex = 1
        p0.tagsPageIndex = 1
        p0.selectedTagsCount = viewModel.tagsReleaseFormsIds.size
      }
      1 ->  {p0 as ReleaseFormsState
        val rf = viewModel.releaseFormRepository.getReleaseForms(SearchParams3(p0.releaseFormsPageIndex, 20, p0.searchInput))
        val tags = viewModel.resourceProvider.getTagCreators(GetTagCreatorsBody(20, 1, ""))
        // The release forms request and the tag creators request are combined and handled together
        // as one result.
        viewModel.subscribeWithDefaults(Single.zip(rf, tags, TagsReleaseFormsHandler(viewModel)))
      }
      2 ->  {p0 as ReleaseFormsState
        // Case 2 fetches more tag creators, and a next page index of -1 stops further requests.
        if (p0.tagsPageIndex != -1)
        viewModel.subscribeWithDefaults(viewModel.resourceProvider.getTagCreators(GetTagCreatorsBody(20, p0.tagsPageIndex, p0.searchInput)),
          ReleaseFormsHandler(viewModel, p0, 0))
      }
      3 ->  { p0 as ReleaseFormModel
        viewModel.updateState { MultiStepAction(8, viewModel, p0).invoke(it) }
      }
      else ->  {p0 as PostModel
        // The post is pushed to the subject before release forms are flagged true.
        viewModel.observeViewState { loading = false }
        viewModel.userRepository.subject.onNext(p0)
        viewModel.mutableReleaseForms.value = true
      }
    }
  }
}
