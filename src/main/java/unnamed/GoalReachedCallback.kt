package unnamed

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel

/** The host of a goal-reached dialog (GoLiveGoalFragment): the live screen's view model the dialog acts on. */
interface GoalReachedCallback {
    val viewModel: GoLiveViewModel
}
