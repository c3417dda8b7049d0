package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.PrivateNote
import java.util.concurrent.Callable

/**
 * A job over a holder and two arguments, picked by [type]. 2: stores the fan's ([first]) new note
 * text ([second]) in the notes repository ([holder]).
 */
class TripleCallable(
    @JvmField val holder: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int,
) : Callable<Any> {
    override fun call(): Any = when (type) {
        2 -> (holder as NotesRepository).noteDao.insert(PrivateNote(first as String, second as String))
        else -> throw IllegalArgumentException("TripleCallable type $type")
    }
}
