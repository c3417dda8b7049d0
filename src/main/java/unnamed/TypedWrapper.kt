package unnamed

import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

/**
 * One class for several small callbacks of the app, picked by [type]; [target] is what the chosen
 * one works on. 1: a note could not be saved: the error is logged. 8: the audio recorder's elapsed
 * time ("mm:ss") is shown in the record dialog's state. 16: the scheduled message's user and a
 * calendar refresh combine into the user, so its details are shown again.
 */
class TypedWrapper(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Consumer<Any>, BiFunction<Any, Any, Any> {
    override fun accept(value: Any) {
        when (type) {
            1 -> {
                AppLogger.logError(value as Throwable)
            }
            8 -> {
                val time = value as String
                (target as RecordAudioMediaViewModel).observeViewState {
                    timerText = time
                    statusText = time
                }
            }
            else -> throw IllegalArgumentException("TypedWrapper type $type")
        }
    }

    override fun apply(first: Any, second: Any): Any {
        when (type) {
            16 -> return first
            else -> throw IllegalArgumentException("TypedWrapper type $type")
        }
    }
}
