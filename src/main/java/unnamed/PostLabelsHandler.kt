package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.LoadPostLabelsBody
import com.valvodor.loyalfanscreator.postlib.model.body.SetPostLabelConfigurationBody

/**
 * Runs one view-model action chosen by caseIndex; p1 is cast to the type that case expects.
 */
class PostLabelsHandler(@JvmField val viewModel: PostLabelsViewModel, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
	  when(caseIndex) {
	  0 -> {
	  viewModel.observeViewState(
	  ListItem(5, p1 as PostForLabelChanged, viewModel)
	  )
	  return Unit
	  }
	  1 -> {
	  viewModel.observeViewState(
	  ListItem(2, p1 as PostLabelRenamed, viewModel)
	  )
	  return Unit
	  }
	  2 -> {
	  val dependencies = viewModel.dependencies
	  val resultMapper = ResultMappers.DEFAULT
	  val observableMapper = ObservableMappers.DEFAULT
	  // With an empty query, the full list is paged in steps of 24 and nothing loads once nextPage
	  // is -1. A search loads here only when searchPage is above 1.
	  if ((p1 as PostLabelsState).searchQuery.length == 0) {
	  if ((p1 as PostLabelsState).nextPage != -1) viewModel.execute(
	  (dependencies.labelsService as ApiServiceHolder).service.loadPostLabels(
	  LoadPostLabelsBody(
	  24,
	  (p1 as PostLabelsState).nextPage,
	  "",
	  (dependencies.languageProvider as ReactionsHelper).languageCode(),
	  true
	  )).transform(observableMapper).transform(resultMapper).transform(PostLabelsCallback(viewModel, 0)))
	  } else if ((p1 as PostLabelsState).searchPage > 1) viewModel.execute(
	  (dependencies.labelsService as ApiServiceHolder).service.loadPostLabels(
	  LoadPostLabelsBody(
	  24,
	  (p1 as PostLabelsState).searchPage,
	  (p1 as PostLabelsState).searchQuery,
	  (dependencies.languageProvider as ReactionsHelper).languageCode(),
	  true
	  )).transform(observableMapper).transform(resultMapper).transform(LabelsResultCallback(viewModel)))
	  return Unit
	  }
	  3 -> {
	  viewModel.observeViewState(
	  ListItem(6, p1 as LabelUpdateEvent, viewModel)
	  )
	  return Unit
	  }
	  // Leaving search resets the query, its results and the page to 1, and turns paging off.
	  4 -> {
	  (p1 as PostLabelsState).searchResults = emptyList()
	  (p1 as PostLabelsState).searchQuery = ""
	  (p1 as PostLabelsState).searchPage = 1
	  viewModel.pagingEnabled = false
	  return Unit
	  }
	  5 -> {
	  // The order is sent only when both the configuration and its labelOrder are non-null;
	  // otherwise nothing happens.
	  if ((p1 as PostLabelsState).labelConfiguration != null) {
	  val configuration = (p1 as PostLabelsState).labelConfiguration
	  val labelOrder = configuration!!.labelOrder
	  if (labelOrder != null) {
	  val deleteLabelUseCase = viewModel.deleteLabelUseCase
	  viewModel.execute(
	  deleteLabelUseCase.repository.api.setPostLabelConfiguration(
	  SetPostLabelConfigurationBody(
	  "CUSTOM",
	  null,
	  labelOrder
	  )).transform(ConfigurationMappers.DEFAULT).transform(ConfigurationResultMappers.DEFAULT))
	  }
	  }
	  return Unit
	  }
	  6 -> {
	  // Any failure is shown as an alert with a generic title and an OK button.
	  val message = viewModel.resultHandler.messageFor(p1 as Throwable)
	  val title = viewModel.eventBus.context.getString(
	  R.string.oops_text
	  )
	  val buttonText = viewModel.eventBus.context.getString(
	  R.string.ok_button
	  )
	  viewModel.navigator.showAlert(title, message, buttonText)
	  return Unit
	  }
	  7 -> {
	  viewModel.observeViewState(
  ViewEvent(p1 as Int, 9)
  )
	  return Unit
	  }
	  8 -> {
	  viewModel.observeViewState(
	  PostLabelsStateUpdater(
	  (p1 as LabelsPage).labelsList,
	  (p1 as LabelsPage).nextPage,
	  viewModel,
	  2
	  )
	  )
	  viewModel.pagingEnabled = false
	  return Unit
	  }
	  9 -> {
	  viewModel.observeViewState(
	  ListItem(4, p1 as PostFromLabelRemoved?, viewModel)
	  )
	  return Unit
	  }
	  10 -> {
	  viewModel.observeViewState(
	  ListItem(3, p1 as PostAddedToLabel?, viewModel)
	  )
	  return Unit
	  }
	  11 -> {
	  // The id is added before the state update is posted; a missing scheduled flag counts as
	  // false.
	  viewModel.labelIds = viewModel.labelIds + (p1 as PostLabelAddedEvent).postLabel.labelId
	  viewModel.observeViewState(
	  ViewModelUpdateAction(
	  p1 as PostLabelAddedEvent,
	  viewModel.savedStateStore.get("IsScheduledPost.Key") as Boolean? ?: false,
	  viewModel,
	  2
	  )
	  )
	  return Unit
	  }
	  else -> {
	  // The id is removed before the state update is posted, mirroring case 11.
	  viewModel.labelIds = viewModel.labelIds - (p1 as LabelRemoveEvent).postLabel.labelId
	  viewModel.observeViewState(
	  ViewModelUpdateAction(
	  p1 as LabelRemoveEvent,
	  viewModel.savedStateStore.get("IsScheduledPost.Key") as Boolean? ?: false,
	  viewModel,
	  3
	  )
	  )
	  return Unit
	  }
	  }
}
}
