package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * Kind 2: the rename dialog's Save. The screen that opened it (its RenameUserListener) hears the
 * user's id ("user.id.key") and the typed name, then the dialog closes.
 */
class GoLiveActivity(private val kind: Int, private val dialog: RenameUserDialogFragment2, private val binding: BundleItemBinding) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val name = (binding.primaryView as TextInputEditText).text.toString()
                dialog.callback?.onUserRenamed(dialog.arguments?.getString("user.id.key"), name)
                dialog.dismiss()
            }
        }
    }
}
