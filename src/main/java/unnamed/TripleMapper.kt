package unnamed

import com.valvodor.loyalfanscreator.model.body.NotesBody
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * A step over a holder and two arguments, picked by [type]. 21: sends the fan's ([first]) note
 * text ([second]) to the backend through the notes repository ([holder]).
 */
class TripleMapper(
    @JvmField val holder: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int,
) : Function<Any, Publisher<out Any>> {
    override fun apply(input: Any): Publisher<out Any> = when (type) {
        21 -> (holder as NotesRepository).api.savePrivateNotes(NotesBody(first as String, second as String))
        else -> throw IllegalArgumentException("TripleMapper type $type")
    }
}
