package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote
import com.valvodor.loyalfanscreator.data.model.response.NotesResponse
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesDisplayableItem
import io.reactivex.rxjava3.functions.Function

/**
 * A mapping over a holder and one argument, picked by [type]. 7: keeps the fan's ([argument]) note
 * from the backend's answer in the notes repository ([holder]) and gives it as the shown list.
 */
class PairMapper(
    @JvmField val type: Int,
    @JvmField val holder: Any?,
    @JvmField val argument: Any?,
) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (type) {
        7 -> {
            val content = ((input as ApiResponse<*>).privateNotes as NotesResponse?)?.privateNotes ?: ""
            (holder as NotesRepository).noteDao.insert(PrivateNote(argument as String, content))
            listOf(PrivateNotesDisplayableItem(content))
        }
        else -> throw IllegalArgumentException("PairMapper type $type")
    }
}
