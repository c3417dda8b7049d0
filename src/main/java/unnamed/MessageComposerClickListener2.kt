/*
 * Handles clicks in the message composer, with the behaviour chosen by the action code fixed at
 * construction. Code 0 hides the keyboard and opens the media cloud through the view model's
 * navigator. Code 1 sends a private or mass message, depending on the type the parent fragment
 * callback reports. Any other code asks the view model to reset and clears the input. The send and
 * reset paths both end by re-attaching the receive-content listener on the fragment's current
 * binding.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * Click listener for the message composer; [action] selects which click is handled.
 */
class MessageComposerClickListener2(
    @JvmField val fragment: MessageComposerFragment,

    @JvmField val binding: MessageComposerBinding,

    @JvmField val action: Int, // 0: root click, 1: send, any other value: reset of the input

    ) : View.OnClickListener {

    /**
     * Takes its arguments in swapped order and always selects action 0, the root-click path.
     */
    constructor(binding: MessageComposerBinding, fragment: MessageComposerFragment) : this(fragment, binding, 0)

    override fun onClick(view: View) {
        // Read once up front and used only when the send and reset paths reinstall the
        // receive-content listener.
        val acceptedTypes = SendClickListener.acceptedTypes

        when (action) {
            0 -> {
                val root: ConstraintLayout = binding.root

                // hide keyboard
                ViewUtils2.hideKeyboard(root)

                // The cast throws ClassCastException if the fragment's view model is not a
                // MessageComposerViewModel.
                AppNavigator.openMediaCloud((fragment.viewModel as MessageComposerViewModel).navigator, null, false, 254)
            }

            1 -> {
                val editText: TextInputEditText = binding.messageInputInput

                when (fragment.parentFragmentCallback.getMessageType()) {
                    // Private message
                    MessageType.PRIVATE_MESSAGE -> {
                        val privateRecipient = fragment.parentFragmentCallback.getPrivateRecipient()
                        val messageText = fragment.parentFragmentCallback.getMessageText()
                        val viewModel = fragment.viewModel as MessageComposerViewModel
                        // The recipient and text come from the parent callback, not from editText,
                        // and the input is cleared only after they reach withViewState.
                        viewModel.withViewState(MultiActionLambda(viewModel, privateRecipient, messageText, 23))
                        editText.setText("")
                    }

                    // Mass message
                    MessageType.MASS_MESSAGE -> {
                        val massMessage: MassMessageData = fragment.parentFragmentCallback.getMassMessageData()
                        val viewModel = fragment.viewModel as MessageComposerViewModel
                        viewModel.withViewState(
                            MultiActionLambda(
                                viewModel, massMessage, fragment.parentFragmentCallback.getUserDiscounts(), 24
                            )
                        )
                        editText.setText("")

                        // The mass message screen tells that the message was sent, or scheduled when
                        // it has a date.
                        fragment.parentFragmentCallback.setSendEnabled(massMessage.scheduledAt != null)
                    }

                    // Automation message
                    MessageType.AUTOMATIONS -> {
                        AppLogger.warn("No automation message internal send action allowed. Create an automation message is trigger from outside of the class")
                        // Returning here skips the listener reinstall at the end of this branch.
                        return
                    }

                    // Error
                    else -> {
                        // Any other message type throws, so the line below runs only for private
                        // and mass messages.
                        throw NoWhenBranchMatchedException()
                    }
                }

                // This is skipped when the fragment's binding is null. Otherwise a new
                // SendClickListener replaces the input's receive-content listener.
                fragment.binding?.let { ViewCompat.setOnReceiveContentListener(it.messageInputInput, acceptedTypes, SendClickListener(fragment)) }
            }

            else -> {
                val viewModel = fragment.viewModel as MessageComposerViewModel
                // The reset request goes to observeViewState before the text field is cleared.
                viewModel.observeViewState(
                    MessageComposerCallback(
                        10,
                        viewModel
                    )
                )

                val editText: TextInputEditText = binding.messageInputInput

                // Clear the input
                editText.setText("")

                fragment.binding?.let { ViewCompat.setOnReceiveContentListener(it.messageInputInput, acceptedTypes, SendClickListener(fragment)) }
            }
        }
    }
}
