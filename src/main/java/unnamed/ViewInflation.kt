package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object ViewInflation {
    /** Inflates [layoutRes] with [parent]'s layout params, without attaching it. */
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
