/*
 * Waits for the host view to attach, then builds a registration from the view and its lifecycle
 * owner's lifecycle and stores it in ref; with no owner found, it logs an error and calls fail.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

class ViewAttachListener(
    val view: HostView,
    val ref: Ref.ObjectRef<Any?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        val parent = view
        val lifecycleOwner = lifecycleOwnerOf(parent)
        if (lifecycleOwner != null) {
            val registration = createDispatchLambda(parent, lifecycleOwner.lifecycle)
            ref.element = registration
            // Removing itself makes the registration happen only once.
            parent.removeOnAttachStateChangeListener(this)
        } else {
            ErrorLogger.logError("View tree for $parent has no ViewTreeLifecycleOwner")
            CoroutineSupport.fail()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
