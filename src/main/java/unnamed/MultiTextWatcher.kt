package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel
import java.util.Locale

/**
 * One watcher serves several screens: kind picks the type target is cast to and what is updated. A
 * kind not listed here does nothing on change and treats target as TopicInputDialog after change.
 */
class MultiTextWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // The subscriber block confirmation: its password message and Block button.
                val fragment = target as ConfirmBlockDialogFragment
                val text = sequence?.toString() ?: ""
                (fragment.binding.pickerView as View).setVisible(text.isEmpty())
                (fragment.binding.doneView as View).isEnabled = text.isNotEmpty()
            }
            /* case 1: created by no file (CountryCodePicker stands in no file)
            1 -> {
                val picker = target as CountryCodePicker
                val query = sequence!!.toString()
                val emptyView = picker.emptyView
                // Hidden first so every change resets it; it is shown again only when the filter
                // finds nothing.
                emptyView.visibility = View.GONE
                val lowerQuery = query.lowercase(Locale.getDefault())
                // A leading '+' is ignored when filtering
                picker.filteredItems = picker.filterItems(
                    if (lowerQuery.startsWith('+')) lowerQuery.substring(1) else lowerQuery
                )
                if (picker.filteredItems.size == 0) {
                    emptyView.visibility = View.VISIBLE
                }
                picker.refreshList()
                val clearButton = picker.clearButton
                // Characters up to and including space are trimmed, so a query of only whitespace
                // hides the clear button.
                if (sequence.toString().trim { it <= ' ' } == "") {
                    clearButton.visibility = View.GONE
                } else {
                    clearButton.visibility = View.VISIBLE
                }
            }
            */
            /* case 2: created by no file (SearchFormFragment stands in no file)
            2 -> {
                val fragment = target as SearchFormFragment
                val text = sequence?.toString() ?: ""
                fragment.binding.submitButton.isEnabled = text.isNotEmpty()
                fragment.onQueryChanged(sequence.toString())
            }
            */
            3 -> {
                val fragment = target as CreateNewPostLabelDialogFragment
                val text = sequence?.toString() ?: ""
                fragment.binding.saveLabelButton.isEnabled = text.isNotEmpty()
                fragment.updateCharCount(sequence.toString())
            }
            4 -> {
                val searchView = target as LFSearchView
                val handler = searchView.handler
                // Each change drops the pending query, so only text left unchanged for 400 ms
                // reaches the listener. Clearing the field reports an empty query at once.
                handler.removeCallbacksAndMessages(null)
                if (!sequence.isNullOrEmpty()) {
                    handler.postDelayed(DispatchRunnable3(7, searchView, sequence), 400L)
                } else {
                    searchView.searchInputChangedListener?.onQueryChanged("")
                }
            }
            /* case 5: created by no file (ConfirmInputFragment stands in no file)
            5 -> {
                val text = sequence?.toString() ?: ""
                (target as ConfirmInputFragment).binding.actionView.isEnabled = text.isNotEmpty()
            }
            */
            /* case 6: created by no file (DialogBinding stands in no file)
            6 -> {
                val text = sequence?.toString() ?: ""
                (target as DialogBinding).confirmButton.isEnabled = text.isNotEmpty()
            }
            */
            7 -> {
                val model = (target as CreateCampaignFragment).viewModel as TimelineCreateCampaignViewModel
                val text = if (sequence == null || sequence.isNotEmpty()) sequence.toString() else ""
                model.mutableCampaign.value = model.campaign.value?.copy(message = text)
            }
            else -> Unit
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            // Kinds 0 to 7 need no after-change step. Any other kind updates the characters-left
            // counter: with 30 characters typed it shows 120.
            0, 1, 2, 3, 4, 5, 6, 7 -> Unit
            /* any other kind: created by no file (TopicInputDialog, the cam-jam topic dialog, stands in no file)
            else -> {
                val binding = (target as TopicInputDialog).binding
                // Topic text is limited to 150 characters
                binding.charsLeftText.text = binding.topicInput.context.getString(
                    R.string.camjam_topic_chars_left,
                    150 - (editable?.length ?: 0)
                )
            }
            */
            else -> Unit
        }
    }
}
