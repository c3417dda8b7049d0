/*
 * Shows a confirmation dialog whose title, message, button texts and action all travel in its
 * arguments bundle, and reports a confirmed action to a listener. newInstance writes the bundle,
 * and onViewCreated reads it back using the same string keys. onAttach resolves the listener from
 * the host context or the parent fragment, and onDestroy clears it. The positive button passes the
 * action to the listener and then dismisses the dialog; the negative button only dismisses it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R

class ConfirmationDialogFragment : BaseDialogFragment() {

    /**
     * Can be assigned directly, but onAttach replaces that value whenever the context or the
     * parent fragment implements the interface.
     */
    var listener: ConfirmationDialogListener? = null
    private lateinit var binding: DialogConfirmationMessageLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context is preferred over the parent fragment; if neither matches, the
        // existing value is kept.
        listener = if (context is ConfirmationDialogListener) context
        else (parentFragment as? ConfirmationDialogListener) ?: listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // onViewCreated uses binding, so this assignment must happen first; reading it before
        // onCreateView throws, because the property is lateinit.
        binding = DialogConfirmationMessageLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here keeps the dialog from holding on to its host after
        // destruction.
        listener = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // The `!!` throws if a key is missing; newInstance always stores title, message and
        // positive text as non-null strings.
        binding.titleTextView.text = arguments?.getString("mdf.titleArgument.key")!!
        binding.messageTextView.text = arguments?.getString("mdf.messageArgument.key")!!
        binding.positiveButton.text = arguments?.getString("mdf.positiveButtonTextArgument.key")!!
        // newInstance accepts a null negativeText, and in that case the cancel string resource is
        // shown instead.
        binding.negativeButton.text =
            arguments?.getString("mdf.negativeButtonTextArgument.key")
                ?: getString(R.string.cancel_button)

        binding.negativeButton.setOnClickListener {
            dismiss()
        }
        // Only the positive button notifies the listener, with the action the arguments name, and it
        // does so before dismissing.
        binding.positiveButton.setOnClickListener {
            // If the action is missing, the dialog just dismisses without calling the listener.
            val action = arguments?.getSerializable("mdf.actionArgument.key") as ConfirmAction?
            if (action != null) {
                listener?.onConfirmed(action)
            }
            dismiss()
        }
    }

    companion object {
        /** A dialog asking [title] / [message]; its positive button, [positiveText], hands [action] to the listener. */
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            action: ConfirmAction,
            positiveText: String,
            negativeText: String?
        ) = ConfirmationDialogFragment().apply {
            // These keys must match the ones read in onViewCreated character for character.
            arguments = Bundle().apply {
                putString("mdf.titleArgument.key", title)
                putString("mdf.messageArgument.key", message)
                putString("mdf.positiveButtonTextArgument.key", positiveText)
                putString("mdf.negativeButtonTextArgument.key", negativeText)
                putSerializable("mdf.actionArgument.key", action)
            }
        }
    }
}
