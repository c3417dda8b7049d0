package unnamed

import android.view.View

/** The new post label dialog's cancel (kind 0) and close (kind 1) buttons: both close it with nothing created. */
class CreateNewPostLabelClickListener(private val fragment: CreateNewPostLabelDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
