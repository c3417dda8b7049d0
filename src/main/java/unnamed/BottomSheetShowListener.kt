package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom sheet fully when its dialog shows ([kind] 2: the story editor's stickers sheet).
 */
class BottomSheetShowListener(val sheet: Any, val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val content = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(content).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
