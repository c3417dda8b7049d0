/*
 * One click handler for the composer's controls, where the kind fixed at construction picks the
 * action. Kinds 1, 4, 5 and 6 show a new dialog on the fragment's childFragmentManager under a
 * fixed tag. The other kinds fetch the fragment's view model and change or read its view state,
 * either through observeViewState, through withViewState with a MessageComposerCallback code, or,
 * for kind 3, by posting true with the current expiry days to sendStateView.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

class MessageComposerClickListener(private val fragment: MessageComposerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Discard reply: the message replied to is dropped (ViewModelResetter's case 0 is another
            // state's, PostComposerState's error).
            0 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.observeViewState { selectedMessageToReply = null }
                return
            }
            // The expiry row: the expiry dialog (PostExpirationFragment is ExpirationDateDialogFragment).
            1 -> {
                val dialog = ExpirationDateDialogFragment()
                val bundle = Bundle()
                // The dialog gets its argument bundle before show(), with 0 stored under this key.
                bundle.putInt(".postExpirationData.key", 0)
                dialog.arguments = bundle
                // Showing on childFragmentManager ties the dialog to this fragment rather than to
                // the activity.
                dialog.show(fragment.childFragmentManager, "expiration.dialog.tag")
                return
            }
            2 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                // Code 5 goes through observeViewState here, as code 8 does for kind 7, while kind
                // 8 and the fallback both pass code 7 to withViewState.
                viewModel.observeViewState(MessageComposerCallback(5, viewModel))
                return
            }
            // The Expiration button (ComposerState is MessageComposerViewState, the sendState the view
            // model's sendStateView, which the composer observes).
            3 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                val viewState = viewModel.viewState
                viewModel.sendStateView.setValue(ResultWrapper(Pair(true, viewState.expireInDays)))
                return
            }
            4 -> {
                // A new dialog instance is created on each click.
                AttachmentOptionsDialogFragment().show(fragment.childFragmentManager, "media.picker.dialog.tag")
                return
            }
            5 -> {
                RecordAudioMediaDialogFragment().show(fragment.childFragmentManager, "RecordAudioMediaDialogFragment")
                return
            }
            6 -> {
                // The price dialog is built by ViewFactory with the message-price title and
                // default subtitle resources plus the fixed flags and amount shown, then shown
                // under its own tag.
                ViewFactory.createPriceDialogFragment(R.string.set_price_message_price_title, R.string.set_price_subtitle_default, null, true, 5000.0, null, null, false).show(fragment.childFragmentManager, "SetPriceDialogFragment")
                return
            }
            7 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.observeViewState(MessageComposerCallback(8, viewModel))
                return
            }
            8 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.withViewState(MessageComposerCallback(7, viewModel))
                return
            }
            else -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.withViewState(MessageComposerCallback(7, viewModel))
                return
            }
        }
    }
}
