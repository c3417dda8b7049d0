package unnamed

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The labels screen's first load: the saved label configuration and the first labels page, both
 * come, go into the state together (DispatchingLambda kind 7) and paging opens again.
 */
class LabelsResultCallback(private val viewModel: PostLabelsViewModel) :
    BiFunction<LabelConfigurationResult, LabelsPage, Unit> {

    override fun apply(configuration: LabelConfigurationResult, page: LabelsPage) {
        viewModel.updateState(DispatchingLambda(page.labelsList, page.nextPage, configuration, viewModel, 7))
        viewModel.pagingEnabled = false
    }
}
