package unnamed

import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * View-model helpers over the app's shared subjects: the view models take a read-only stream of a
 * subject, never the subject itself.
 */
object ResourceUtils {

    /** The values [source] sends from now on, read-only; [owner] is the holder it was read from. */
    @JvmStatic
    fun <T : Any> toFlow(source: ObservableSource<T>, @Suppress("UNUSED_PARAMETER") owner: Any?): Observable<T> =
        Observable.wrap(source).hide()

    /** The events [source] sends from now on, as the timeline view models collect them. */
    @JvmStatic
    fun create(source: ObservableSource<Any>, @Suppress("UNUSED_PARAMETER") owner: Any?): ApiService =
        ApiService(source, 0)

    /** The values [source] sends from now on, read-only, for one collector of the timeline's change streams. */
    @JvmStatic
    fun <T : Any> merge(source: ObservableSource<T>, @Suppress("UNUSED_PARAMETER") owner: Any?): Observable<T> =
        Observable.wrap(source).hide()

    /** The string [resId] in the context of [view] (the notifications list's rows). */
    @JvmStatic
    fun getString(view: View, resId: Int): String = view.context.getString(resId)
}
