package unnamed

import android.view.View

/** The rename label dialog's cancel (kind 0) and close (kind 1) buttons: either closes the dialog. */
class LabelDialogClickAction(
    private val dialog: RenameLabelDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
