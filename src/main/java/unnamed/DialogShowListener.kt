package unnamed

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A sheet's show callback, given its dialog or its fragment: [kind] 1 (the emoji sheet), 4 (go live's
 * members sheet) and 6 (the poll voters) open the sheet fully expanded.
 */
class DialogShowListener(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(shown: DialogInterface?) {
        (shown as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
