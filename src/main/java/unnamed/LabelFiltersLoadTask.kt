package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel

/**
 * Puts the label filters the dialog was opened with into its state: the sort, its direction, the
 * custom order's label ids, and the custom-order text (its "customize" form while sorting by
 * CUSTOM).
 */
class LabelFiltersLoadTask(
    private val sortBy: String,
    private val sortDir: String?,
    private val customIds: List<Int>?,
    private val viewModel: PostLabelsFiltersDialogViewModel
) : (LabelFiltersViewState) -> Unit {

    override fun invoke(state: LabelFiltersViewState) {
        state.sortBy = sortBy
        state.sortDir = sortDir
        state.customLabelListIds = customIds?.map { it.toString() }
        state.customOrderText = viewModel.labelRepository.context.getString(
            if (sortBy == "CUSTOM") R.string.customize_order_text else R.string.custom_order_text
        )
    }
}
