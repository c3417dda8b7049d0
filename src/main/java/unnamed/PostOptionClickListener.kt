package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

/**
 * The expiry dialog's save (mode 0, the typed days go to the composer) and preset days (modes 1-4);
 * the binding is the dialog's BindingHolder, whose inputEditText is the days field.
 */
class PostOptionClickListener(
    private val binding: BindingHolder,
    private val fragment: ExpirationDateDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Mode 0 confirms the typed value; modes 1–3 and every other mode fill in a preset string.
        when (mode) {
            0 -> {
                // Save is enabled only while the field holds 1 to 30 days (LambdaAdapter kind 3).
                val expirationDate = (binding.inputEditText as TextInputEditText).text.toString().toInt()
                val viewModel = fragment.composerFragment!!.viewModel as MessageComposerViewModel
                viewModel.observeViewState(ExpirationDateUpdate(expirationDate, viewModel))
                // Dismissed only after the view model has received the new value.
                fragment.dismiss()
            }

            1 -> {
                (binding.inputEditText as TextInputEditText).setText(fragment.getString(R.string.post_option_1))
                // setSelection throws if the index is past the end of the preset text.
                (binding.inputEditText as TextInputEditText).setSelection(1)
            }

            2 -> {
                (binding.inputEditText as TextInputEditText).setText(fragment.getString(R.string.post_option_2))
                (binding.inputEditText as TextInputEditText).setSelection(1)
            }

            3 -> {
                (binding.inputEditText as TextInputEditText).setText(fragment.getString(R.string.post_option_3))
                (binding.inputEditText as TextInputEditText).setSelection(1)
            }

            else -> {
                (binding.inputEditText as TextInputEditText).setText(fragment.getString(R.string.post_option_4))
                (binding.inputEditText as TextInputEditText).setSelection(2)
            }
        }

    }

}
