package unnamed

import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesDisplayableItem
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands results to the notes screen's view model, picked by [type]. 10: the loaded notes become
 * the shown list.
 */
class NotesResultConsumer(
    @JvmField val viewModel: PrivateNotesViewModel,
    @JvmField val type: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel._notesList.value = value as List<PrivateNotesDisplayableItem>
            }
            else -> throw IllegalArgumentException("NotesResultConsumer type $type")
        }
    }
}
