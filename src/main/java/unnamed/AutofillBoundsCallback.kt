/*
 * Tells the Android autofill manager that the owner's view was entered at one virtual child, using
 * a rectangle built from the four ints passed in.
 */
package unnamed

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class AutofillBoundsCallback(
    private val owner: AutofillOwnerHolder,
    private val virtualId: Int
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val owner = this.owner
        val helper = owner.helper
        val view = owner.view
        // The arguments map to Rect edges in order, so (0, 0, 100, 40) reports a 100-by-40 area.
        val rect = Rect(left, top, right, bottom)
        (helper.autofillManager as AutofillManager).notifyViewEntered(view, virtualId, rect)
    }
}
