/*
 * Shows a bottom sheet with the go-live tip layout and keeps it fully expanded. onCreate sets the
 * sheet theme, onCreateView inflates the layout, and onCreateDialog adds a show listener that
 * adjusts the sheet's container and behavior once the dialog is on screen.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.DialogGoLiveTipDescriptionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GoLiveTipDialogFragment : BaseBottomSheetDialogFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Must run before the dialog is created in onCreateDialog, or the theme does not
            // apply.
            setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Inflated without attaching, since the fragment adds the returned view itself.
            return DialogGoLiveTipDescriptionBinding.inflate(inflater, container, false).root
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // The sheet view is looked up only once the dialog shows; if it is absent, nothing is
            // changed.
            dialog.setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.let { dialog ->
                    val bottomSheet =
                        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                            ?: return@setOnShowListener

                    bottomSheet.setPadding(0, 0, 0, 0)

                    dialog.behavior.apply {
                        isFitToContents = true
                        isDraggable = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                            }

                            // Here state is the enclosing behavior's; collapsed or half-expanded
                            // sheets snap back to expanded, while other states pass through.
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_COLLAPSED,
                                    BottomSheetBehavior.STATE_HALF_EXPANDED -> state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        })
                    }
                }
            }

            return dialog
        }
}
