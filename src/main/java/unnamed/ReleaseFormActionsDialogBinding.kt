package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of res/layout/release_form_actions_dialog.xml (ReleaseFormActionsDialog): the sheet's
 * rename row; [variant] is the layout variant the dialog names (8).
 */
class ReleaseFormActionsDialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val renameFormButton: AppCompatTextView,
    @JvmField val variant: Int,
) : RootViewProvider {
    override fun getRoot(): ConstraintLayout = rootView
}
