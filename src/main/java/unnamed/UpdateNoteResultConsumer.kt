package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.data.model.response.NotesResponse
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesDisplayableItem
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the backend's answer to a saved note: the note as saved is shown
 * (the text sent when the answer carries none).
 */
class UpdateNoteResultConsumer(
    @JvmField val viewModel: PrivateNotesViewModel,
    @JvmField val id: String,
    @JvmField val newNote: String,
) : Consumer<Any> {
    override fun accept(value: Any) {
        val saved = ((value as? ApiResponse<*>)?.privateNotes as NotesResponse?)?.privateNotes ?: newNote
        viewModel._notesList.value = listOf(PrivateNotesDisplayableItem(saved))
    }
}
