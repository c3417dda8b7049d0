package unnamed

/**
 * The custom order's row or text in the labels' sort sheet: in the custom order it starts the labels'
 * edit mode, where they are dragged; otherwise the labels are sorted by their custom order. The sheet
 * closes.
 */
class SortOrderCustomizeClick(val state: LabelFiltersViewState, val binding: PostLabelsFiltersBinding) : (BaseBindingFragment<*, *>) -> Unit {

    constructor(binding: PostLabelsFiltersBinding, state: LabelFiltersViewState) : this(state, binding)

    override fun invoke(fragment: BaseBindingFragment<*, *>) {
        val sheet = fragment as PostLabelsFiltersBottomDialogFragment
        if (state.sortBy == "CUSTOM") sheet.callback?.onRetry() else sheet.callback?.onLabelEdited("CUSTOM", null)
        sheet.dismiss()
    }
}
