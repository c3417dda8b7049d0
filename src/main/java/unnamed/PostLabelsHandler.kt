/*
 * Runs one label-screen action, picked by caseIndex, against a PostLabelsViewModel, and casts p1
 * to the type that case expects, so a wrong argument throws ClassCastException. Most event cases
 * hand the view model's updateState an update object tagged with a code. Case 2 fetches the next
 * label page and sends search pages back into case 8 of a new handler. Case 11 and the else branch
 * keep labelIds in step with added and removed labels.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import com.valvodor.loyalfanscreator.postlib.model.body.LoadPostLabelsBody
import com.valvodor.loyalfanscreator.postlib.model.body.SetPostLabelConfigurationBody

class PostLabelsHandler(@JvmField val viewModel: PostLabelsViewModel, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
	  when(caseIndex) {
	  0 -> {
	  viewModel.updateState(
	  ViewModelUpdateAction(5, p1 as PostForLabelChanged, viewModel)
	  )
	  return Unit
	  }
	  1 -> {
	  viewModel.updateState(
	  ViewModelUpdateAction(2, p1 as PostLabelRenamed, viewModel)
	  )
	  return Unit
	  }
	  2 -> {
	  val dependencies = viewModel.dependencies
	  val resultMapper = ObservableMappers.labelsPageMapper
	  val observableMapper = ObservableMappers.postLabelsMapper
	  // An empty query pages the full list until nextPageIndex is -1; a non-empty query is fetched
	  // here only past its first page.
	  if ((p1 as LabelsState).searchQuery.length == 0) {
	  // Full-list pages are finally mapped by PostLabelsCallback with index 0, and search pages by
	  // this class's case 8.
	  if (p1.nextPageIndex != -1) viewModel.subscribeWithCallbacks(
	  (dependencies.target as ApiServiceHolder).service.loadPostLabels(
	  LoadPostLabelsBody(
	  24,
	  p1.nextPageIndex,
	  "",
	  (dependencies.extra as ReactionsHelper).getLoggedInUserSlug(),
	  true
	  )).map(observableMapper).map(resultMapper).map(PostLabelsCallback(viewModel, 0)))
	  } else if (p1.searchPage > 1) viewModel.subscribeWithCallbacks(
	  (dependencies.target as ApiServiceHolder).service.loadPostLabels(
	  LoadPostLabelsBody(
	  24,
	  p1.searchPage,
	  p1.searchQuery,
	  (dependencies.extra as ReactionsHelper).getLoggedInUserSlug(),
	  true
	  )).map(observableMapper).map(resultMapper).map { PostLabelsHandler(viewModel, 8)(it); Unit })
	  return Unit
	  }
	  3 -> {
	  viewModel.updateState(
	  ViewModelUpdateAction(6, p1 as PostLabelCleared, viewModel)
	  )
	  return Unit
	  }
	  4 -> {
	  (p1 as LabelsState).searchResults = emptyList()
	  p1.searchQuery = ""
	  p1.searchPage = 1
	  viewModel.pagingEnabled = false
	  return Unit
	  }
	  5 -> {
	  // Nothing is sent unless both the configuration and its customLabelsList are present.
	  if ((p1 as LabelsState).labelConfiguration != null) {
	  val configuration = p1.labelConfiguration
	  val labelOrder = configuration!!.customLabelsList
	  if (labelOrder != null) {
	  val deleteLabelUseCase = viewModel.deleteLabelUseCase
	  viewModel.subscribeWithCallbacks(
	  deleteLabelUseCase.api.service.setPostLabelConfiguration(
	  SetPostLabelConfigurationBody(
	  "CUSTOM",
	  null,
	  labelOrder
	  )).map { it.success })
	  }
	  }
	  return Unit
	  }
	  6 -> {
	  // The error text comes from resultHandler, and the title and button text come from string
	  // resources.
	  val message = viewModel.resultHandler.getErrorMessage(p1 as Throwable)
	  val title = viewModel.resultHandler.context.getString(
	  R.string.oops_text
	  )
	  val buttonText = viewModel.resultHandler.context.getString(
	  R.string.ok_button
	  )
	  viewModel.navigator.showAlertDialog(title, message, buttonText, null, null)
	  return Unit
	  }
	  7 -> {
	  // A label deleted on its timeline leaves the list and the search results.
	  viewModel.updateState { state: LabelsState ->
	  state.labels = state.labels.filter { it.id != p1 as Int }
	  state.searchResults = state.searchResults.filter { it.id != p1 as Int }
	  }
	  return Unit
	  }
	  8 -> {
	  viewModel.updateState(
	  PostLabelsStateUpdater(
	  (p1 as LabelsPage).labelsList,
	  p1.nextPage,
	  viewModel,
	  2
	  )
	  )
	  // This is set after the page is handed to updateState, as case 4 also does.
	  viewModel.pagingEnabled = false
	  return Unit
	  }
	  9 -> {
	  viewModel.updateState(
	  ViewModelUpdateAction(4, p1 as PostFromLabelRemoved?, viewModel)
	  )
	  return Unit
	  }
	  10 -> {
	  viewModel.updateState(
	  ViewModelUpdateAction(3, p1 as PostAddedToLabel?, viewModel)
	  )
	  return Unit
	  }
	  11 -> {
	  // LabelCallback gets code 4 here and 5 in the else branch; the IsScheduledPost flag falls
	  // back to false when missing or null.
	  viewModel.labelIds = viewModel.labelIds + (p1 as PostLabelAddedEvent).postLabel.labelId
	  viewModel.updateState(
	  LabelCallback(
	  p1.postLabel,
	  4,
	  viewModel.savedStateStore.get("IsScheduledPost.Key") as Boolean? ?: false
	  )
	  )
	  return Unit
	  }
	  else -> {
	  // Every other caseIndex, negatives included, lands here and expects a LabelRemoveEvent.
	  viewModel.labelIds = viewModel.labelIds - (p1 as LabelRemoveEvent).postLabel.labelId
	  viewModel.updateState(
	  LabelCallback(
	  p1.postLabel,
	  5,
	  viewModel.savedStateStore.get("IsScheduledPost.Key") as Boolean? ?: false
	  )
	  )
	  return Unit
	  }
	  }
}
}
