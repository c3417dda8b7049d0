package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

class PostOptionClickListener(
    private val binding: FragmentPostPollBinding,
    private val fragment: ExpirationDateDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Mode 0 confirms the typed value; modes 1–3 and every other mode fill in a preset string.
        when (mode) {
            0 -> {
                // toInt() throws NumberFormatException when the field is empty or not a plain
                // integer.
                val expirationDate = binding.inputField.text.toString().toInt()
                val viewModel = fragment.callback.viewModel as MessageComposerViewModel
                viewModel.observeViewState(ExpirationDateUpdate(expirationDate, viewModel))
                // Dismissed only after the view model has received the new value.
                fragment.dismiss()
            }

            1 -> {
                binding.inputField.setText(fragment.getString(R.string.post_option_1))
                // setSelection throws if the index is past the end of the preset text.
                binding.inputField.setSelection(1)
            }

            2 -> {
                binding.inputField.setText(fragment.getString(R.string.post_option_2))
                binding.inputField.setSelection(1)
            }

            3 -> {
                binding.inputField.setText(fragment.getString(R.string.post_option_3))
                binding.inputField.setSelection(1)
            }

            else -> {
                binding.inputField.setText(fragment.getString(R.string.post_option_4))
                binding.inputField.setSelection(2)
            }
        }

    }

}
