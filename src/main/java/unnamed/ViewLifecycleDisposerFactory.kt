/*
 * Chooses a disposal action for a view by its attachment state. An attached view gets one bound to
 * its lifecycle, or null after an error report if no owner is found. An unattached view gets an
 * attach listener and an action that reads a shared reference.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

object ViewLifecycleDisposerFactory : ViewDisposerFactory {

    override fun createAction(view: HostView): (() -> Unit)? {
        if (view.isAttachedToWindow) {
            val owner: LifecycleOwner? = ViewTreeLookup.lifecycleOwner(view)
            if (owner != null) {
                return LifecycleDisposer.create(view, owner.lifecycle)
            }
            ErrorLogger.report("View tree for $view has no ViewTreeLifecycleOwner")
            CoroutineSupport.fail()
            return null
        }
        // Not attached yet: wait for attachment, and keep a way to remove the listener again.
        val objectRef = Ref.ObjectRef<Function0<Unit>>()
        val listener = AttachStateListener(view, objectRef)
        view.addOnAttachStateChangeListener(listener)
        // This reference is filled only after the listener is registered, and the listener and the
        // returned invoker share it.
        objectRef.element = DispatchLambda2(28, view, listener)
        return RefFunctionInvoker(objectRef)
    }
}
