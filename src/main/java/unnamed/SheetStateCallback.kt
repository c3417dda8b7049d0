package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Hands a bottom sheet's new states to [onState]; [kind] 1 passes every state change, slides are
 * not passed.
 */
class SheetStateCallback(
    private val onState: (Int) -> Unit,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (kind == 1) onState(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
