/*
 * Builds callbacks tied to a PostSalesDialogFragment. One stores the loading flag and switches
 * between skeleton and real content. One submits the sales list and sets whether the message
 * button is enabled. One opens a dialog to choose message targets. That chooser lists only the
 * audiences the flags report, plus a combined option when both are present.
 */
package unnamed

import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostSales

fun PostSalesDialogFragment.LOAD_STATE_LAMBDA(): (Boolean) -> Unit = { a ->
    adapterSet = a
    if (a) skeleton.showSkeleton() else skeleton.showOriginal()
}

fun PostSalesDialogFragment.SALES_LIST_LAMBDA(): (DisplayablePostSales) -> Unit = { t ->
    salesAdapter.submitList(t.sales)
    binding.messageButton.isEnabled = (salesPost != null) && (t.hasSales || t.hasTippers)
}

@Suppress("LocalVariableName")
fun PostSalesDialogFragment.SHOW_TIPPERS_AND_BUYERS_LAMBDA(): (SalesFlags) -> Unit = { sf: SalesFlags ->

    val hasTippers = sf.hasTippers
    val hasBuyers = sf.hasBuyers

    val choices = mutableListOf<String>()
    if (hasTippers) {
        val tippersTxt = getString(R.string.timeline_message_tippers)
        choices.add(tippersTxt)
    }
    if (hasBuyers) {
        val buyers_txt = getString(R.string.timeline_message_buyers)
        choices.add(buyers_txt)
    }
    if (hasTippers && hasBuyers) {
        val allTxt = getString(R.string.timeline_message_all)
        choices.add(allTxt)
        }

    val adapter = ArrayAdapter(
        requireContext(), R.layout.custom_message_action_list_item,
        choices
    )

    AlertDialog.Builder(requireContext(), R.style.AlertDialogCustomStyle).run {
        setAdapter(adapter, SHOW_TIPPERS_AND_BUYERS_VIS_MESSAGE_TARGET_CLICK_LISTENER(choices))
        setNegativeButton(R.string.close_button, null)

        create()
    }.show()

}
