package unnamed

import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * One class for several small callbacks of the app, picked by [type]; [target] is what the chosen
 * one works on. 1: a note could not be saved: the error is logged. 8: the audio recorder's elapsed
 * time ("mm:ss") is shown in the record dialog's state.
 */
class TypedWrapper(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Consumer<Any> {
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
}
