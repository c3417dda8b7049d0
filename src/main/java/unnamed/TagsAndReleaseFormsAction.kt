package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.body.GetTagCreatorsBody
import com.valvodor.loyalfanscreator.postlib.model.PostModel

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
        p0.page = 1
        p0.nextPageIndex = 1
        p0.tagsCount = viewModel.tagsReleaseFormsIds.size
      }
      1 ->  {p0 as ReleaseFormsState
        val rf = viewModel.releaseFormRepository.fetchReleaseForms(ReleaseFormsQuery(p0.page, 20, p0.search))
        val tags = viewModel.resourceProvider.creatorsApi.service.getTagCreators(GetTagCreatorsBody(20, 1, ""))
          .map(ResponseMapper2.ERROR_LOG_THROWABLE_6).map(TagsUpdater.NEGATED_THIRTY_MAPPER)
        // The release forms request and the tag creators request are combined and handled together
        // as one result.
        viewModel.subscribeWithDefaults(combine(rf, tags, TagsReleaseFormsHandler(viewModel)))
      }
      2 ->  {p0 as ReleaseFormsState
        // Case 2 fetches more tag creators, and a next page index of -1 stops further requests.
        if (p0.nextPageIndex != -1)
        viewModel.subscribeWithDefaults(viewModel.resourceProvider.creatorsApi.service.getTagCreators(GetTagCreatorsBody(20,p0.nextPageIndex, p0.search))
          .map(ResponseMapper2.ERROR_LOG_THROWABLE_6).map(TagsUpdater.NEGATED_THIRTY_MAPPER), ReleaseFormsHandler(viewModel, p0, 0))
      }
      3 ->  { p0 as ReleaseFormModel
        viewModel.observeViewState(modelConvert = MultiStepAction(
          step = 8,
          viewModel = viewModel,
          releaseForm = p0 ,
        )
        )
      }
      else ->  {p0 as PostModel
        // The post is pushed to the subject before release forms are flagged true.
        viewModel.observeViewState(SettingsEvent(24))
        viewModel.audioPurchaseManager.subject.onNext(p0)
        viewModel.mutableReleaseForms.value = true
      }
    }
  }
}
