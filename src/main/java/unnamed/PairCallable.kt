package unnamed

import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesDisplayableItem
import java.util.concurrent.Callable

/**
 * A job over a holder and one argument, picked by [type]. 6: reads the fan's ([argument]) locally
 * stored note from the notes repository ([holder]); a fan without one gets an empty note.
 */
class PairCallable(
    @JvmField val type: Int,
    @JvmField val holder: Any?,
    @JvmField val argument: Any?,
) : Callable<Any> {
    override fun call(): Any = when (type) {
        6 -> {
            val note = (holder as NotesRepository).noteDao.getNote(argument as String)
            listOf(PrivateNotesDisplayableItem(note?.content ?: ""))
        }
        else -> throw IllegalArgumentException("PairCallable type $type")
    }
}
