/*
 * Shows an emoji sheet whose UI work is handed to an EmojiPanelController. The fragment finds its
 * listener in onAttach, first from the host context and then from the parent fragment. It builds
 * the controller once the binding exists, and after that it passes each state to the controller to
 * render.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmojisFragment :
    HiltBaseFragment7<EmojiSheetBinding, EmojiListState>(
        EmojiSheetBinding::inflate
    ) {

    private var callback: EmojiPanelListener? = null
    private lateinit var emojiDelegate: EmojiPanelController

    /**
     * This object is passed only to the controller.
     */
    private val eventBus = VariantHelper(17)

    public override fun createViewModel(): EmojiViewModel =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[EmojiViewModel::class]

    /**
     * This needs onBindingCreated to have run first, because emojiDelegate is lateinit.
     */
    override fun bindState(binding: EmojiSheetBinding, state: EmojiListState) {
        emojiDelegate.render(state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EmojiPanelListener) {
            callback = context
            return
        }
        val parent = parentFragment
        if (parent is EmojiPanelListener) {
            callback = parent
            return
        }
        // With no listener found, callback stays null and the controller is built without one.
        AppLogger.instance.log("EmojisFragment: no callback handling")
    }

    override fun onBindingCreated(binding: EmojiSheetBinding, savedInstanceState: Bundle?) {
        // onAttach runs before the binding exists, so the callback found there is already set when
        // the controller captures it.
        emojiDelegate = EmojiPanelController(
            this,
            binding,
            eventBus,
            callback,
            ResultFunction(this, 19)
        )
        emojiDelegate.setUp()
    }

}
