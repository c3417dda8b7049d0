package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel

/**
 * The subscriber block confirmation's buttons: 0 cancels, 1 blocks the fan with the typed password
 * (the block dialog's view model); a refused password shows the message and keeps the dialog.
 */
class ConfirmBlockClickListener(private val fragment: ConfirmBlockDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.dismiss()
            else -> {
                val binding = fragment.binding
                val password = (binding.cancelView as TextInputEditText).text?.toString().orEmpty()
                val viewModel = fragment.callback?.viewModel as BlockUserDialogViewModel? ?: return
                (binding.doneView as AppCompatButton).isEnabled = false
                viewModel.blockWithPassword(password) { accepted ->
                    (binding.doneView as AppCompatButton).isEnabled = true
                    if (accepted) fragment.dismiss() else (binding.pickerView as AppCompatTextView).setVisible(true)
                }
            }
        }
    }
}
