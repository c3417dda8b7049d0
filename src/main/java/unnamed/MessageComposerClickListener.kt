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
            0 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.observeViewState(ViewModelResetter(0))
                return
            }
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
            2 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                viewModel.observeViewState(MessageComposerCallback(5, viewModel))
                return
            }
            3 -> {
                val viewModel = fragment.getViewModel() as MessageComposerViewModel
                val viewState = viewModel.viewState as ComposerState
                // Emits true together with the expiry days currently held in the view state.
                viewModel.sendState.setValue(ResultWrapper(Pair(true, viewState.expireInDays)))
                return
            }
            4 -> {
                FanStore.createMediaPickerFragment(15).y2(fragment.B1(), "media.picker.dialog.tag")
                return
            }
            5 -> {
                RecordAudioMediaDialogFragment().y2(fragment.B1(), "RecordAudioMediaDialogFragment")
                return
            }
            6 -> {
                // The title and subtitle come from resources, and the dialog is shown under its
                // own tag.
                ViewFactory.createSetPriceDialog(R.string.set_price_message_price_title, R.string.set_price_subtitle_default, null as String?, true, 5000.0, null, null, false).y2(fragment.B1(), "SetPriceDialogFragment")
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
