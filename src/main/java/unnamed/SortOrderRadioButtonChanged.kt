package unnamed

import android.widget.RadioGroup
import com.valvodor.loyalfanscreator.R

/**
 * A sort picked in the labels' sort sheet: the checked button's sort and the direction ticked
 * (else the one it was opened with) go to the labels screen, and the sheet closes. The check the
 * sheet makes itself when it shows its state changes nothing and is not handed on.
 */
class SortOrderRadioButtonChanged(val group: RadioGroup, val checkedIdString: String) : (BaseBindingFragment<*, *>) -> Unit {

    override fun invoke(fragment: BaseBindingFragment<*, *>) {
        val sheet = fragment as PostLabelsFiltersBottomDialogFragment
        val binding = sheet.binding ?: return
        val sortBy = when (checkedIdString.toInt()) {
            R.id.recentRadio -> "RECENT"
            R.id.nameRadio -> "NAME"
            R.id.postsRadio -> "POSTS"
            R.id.customRadio -> "CUSTOM"
            else -> return
        }
        var shown: LabelFiltersViewState? = null
        sheet.viewModel.withViewState { shown = this as LabelFiltersViewState }
        val sortDir = when {
            binding.descRadio.isChecked -> "DESC"
            binding.ascRadio.isChecked -> "ASC"
            else -> shown?.sortDir
        }
        if (sortBy == shown?.sortBy && sortDir == shown?.sortDir) return
        sheet.callback?.onLabelEdited(sortBy, sortDir)
        sheet.dismiss()
    }
}
