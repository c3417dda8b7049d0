package unnamed

import android.view.View

/** The buttons of a [CustomMessageDialogFragment]: 0 the positive one, 1 the negative one; each tells the host and closes the dialog. */
class CustomMessageClickListener(private val fragment: CustomMessageDialogFragment, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (button == 0) {
            fragment.listener?.onMessageDialogPositiveClick(fragment.tag)
        } else {
            fragment.listener?.onMessageDialogNegativeClick(fragment.tag)
        }
        fragment.dismiss()
    }
}
