package unnamed

import android.view.View

/**
 * The rename dialog's close (kind 0) and cancel (kind 1) clicks: both close the dialog and leave
 * the name as it was.
 */
class RenameDialogAction(private val dialog: RenameUserDialogFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> dialog.dismiss()
        }
    }
}
