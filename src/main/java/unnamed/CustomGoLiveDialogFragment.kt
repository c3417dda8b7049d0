/*
 * Shows a go-live prompt whose title, message and button labels come from the fragment arguments
 * under the companion keys. onAttach stores the parent fragment as host when it is a
 * GoLiveControlFragment. onCreateView inflates the binding, and onViewCreated then fills it. The
 * positive button calls host.startGoLive with true and the negative button calls it with false,
 * and both then dismiss.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CustomGoLiveDialogFragment : BaseDialogFragment() {
    private lateinit var binding: GoLiveDialogBinding

    /**
     * This is null when the parent fragment is not a GoLiveControlFragment. The buttons then only dismiss
     * the dialog.
     */
    private var host: GoLiveControlFragment? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            if (it is GoLiveControlFragment) {
                host = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is set only here, so onViewCreated can read it because it runs
        // after this.
        return GoLiveDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, once the dialog window exists. Width then spans the parent and
        // height wraps the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When arguments are null or a key is absent, the text is set to null and the view shows
        // nothing.
        binding.titleTextView.text = arguments?.getString(CUSTOM_DIALOG_TITLE_KEY)
        binding.messageTextView.text = arguments?.getString(CUSTOM_DIALOG_MESSAGE_KEY)
        binding.positiveButton.text = arguments?.getString(CUSTOM_DIALOG_POSITIVE_TEXT_KEY)
        binding.negativeButton.text = arguments?.getString(CUSTOM_DIALOG_NEGATIVE_TEXT_KEY)

        binding.positiveButton.setOnClickListener {
            host?.startGoLive(true)
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            host?.startGoLive(false)
            dismiss()
        }
    }

    companion object {
        private const val CUSTOM_DIALOG_TITLE_KEY = "custom.dialog.title.key"
        private const val CUSTOM_DIALOG_MESSAGE_KEY = "custom.dialog.message.key"
        private const val CUSTOM_DIALOG_POSITIVE_TEXT_KEY = "custom.dialog.positiveButton.key"
        private const val CUSTOM_DIALOG_NEGATIVE_TEXT_KEY = "custom.dialog.negativeButton.key"
    }
}
