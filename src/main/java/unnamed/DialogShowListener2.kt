package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom sheet fully once it shows (the go-live sheets: 1 goal details, 3 audience, 5 a
 * viewer's actions); [kind] tells the sheets apart.
 */
class DialogShowListener2(@JvmField val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
