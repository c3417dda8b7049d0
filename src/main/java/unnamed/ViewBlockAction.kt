/*
 * Wraps a ComposeViewHolder and a kind code as a no-argument function, so one class stands in for
 * its invalidation, update observation, state saving, release, reset and update actions.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray
import kotlin.jvm.internal.Lambda

/**
 * Runs one of the view holder's callbacks, selected by [kind].
 */
class ViewBlockAction(
    @JvmField val target: ComposeViewHolder,
    @JvmField val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> target.layoutNode.invalidate()
            1 -> {
                // Observation starts only while updates are enabled, the holder is attached, and
                // the holder is still the direct parent of its view.
                if (target.updatesEnabled && target.isAttachedToWindow
                    && target.view.parent === target
                ) {
                    ViewHolderSupport.observerFor(target)
                        .observe(target, ViewHolderSupport.updateCallback, target.update)
                }
            }
            // Only this kind returns the saved hierarchy state; every other kind returns Unit.
            2 -> return SparseArray<Parcelable>().apply {
                target.contentView.saveHierarchyState(this)
            }
            3 -> {
                target.releaseBlock.invoke(target.contentView)
                ComposeViewHolder.clear(target)
            }
            4 -> target.resetBlock.invoke(target.contentView)
            else -> target.updateBlock.invoke(target.contentView)
        }
        return Unit
    }
}
