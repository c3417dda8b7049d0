package unnamed

import android.view.View

/** Resource lookups through a view's context. */
object ResourceUtils2 {
    @JvmStatic
    fun getString(view: View, id: Int): String = view.context.getString(id)
}
