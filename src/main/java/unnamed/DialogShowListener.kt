package unnamed

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A sheet's show callback; [kind] 4 (go live's members sheet) opens the sheet fully expanded. */
class DialogShowListener(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(shown: DialogInterface?) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
