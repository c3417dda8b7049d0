package unnamed

import android.os.Bundle
import android.view.View

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

/**
 * kind picks the action; kind 8 and any unlisted kind act the same.
 */
class MessageComposerClickListener(private val fragment: MessageComposerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            /* comes in with ViewModelResetter (left out: PostComposerState)
            0 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.observeViewState(ViewModelResetter(0))
                return
            }
            */
            /* kind 1: PostExpirationFragment is ExpirationDateDialogFragment of another version (left out: its binding's members and its save's callback stand in no file)
            1 -> {
                val dialog = PostExpirationFragment()
                val bundle = Bundle()
                // The dialog reads its mode from this argument bundle, which is set before it is
                // shown.
                bundle.putInt(".postExpirationData.key", 0)
                dialog.n2(bundle)
                // The tag identifies the shown dialog in the fragment manager.
                dialog.y2(fragment.B1(), "expiration.dialog.tag")
                return
            }
            */
            2 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.observeViewState(MessageComposerCallback(5, viewModel))
                return
            }
            /* kind 3: ComposerState and the view model's sendState belong to another version of MessageComposerViewModel
            3 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                val viewState = viewModel.viewState as ComposerState
                // Emits true together with the expiry days currently held in the view state.
                viewModel.sendState.setValue(ResultWrapper(Pair(true, viewState.expireInDays)))
                return
            }
            */
            4 -> {
                AttachmentOptionsDialogFragment().show(fragment.childFragmentManager, "media.picker.dialog.tag")
                return
            }
            5 -> {
                RecordAudioMediaDialogFragment().show(fragment.childFragmentManager, "RecordAudioMediaDialogFragment")
                return
            }
            6 -> {
                // The title and subtitle come from resources, and the dialog is shown under its
                // own tag.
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
                // Reads the current view state rather than updating it, unlike kinds 2 and 7.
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
