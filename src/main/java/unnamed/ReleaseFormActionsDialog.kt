/*
 * Shows a bottom sheet offering a rename action for a release form whose ID and name arrive in the
 * fragment arguments. onAttach takes the parent fragment as the callback, and onCreateView
 * inflates the layout and builds the binding. onViewCreated then wires the rename button to the
 * callback. The fragment lifecycle calls these in that order, so the listener relies on both
 * lateinit fields having been set earlier.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R

class ReleaseFormActionsDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView only when the rename button is found; onViewCreated dereferences
     * it.
     */
    lateinit var binding: ReleaseFormActionsDialogBinding
    lateinit var callback: ReleaseFormActionsDialogCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked for the callback, not the activity. Without it,
        // attach fails through ErrorReporter2 and callback is never assigned.
        when (val parent = parentFragment) {
            is ReleaseFormActionsDialogCallback -> callback = parent
            else -> {
                ErrorReporter2.failWithMessage("Caller class must implement ReleaseFormActionsDialogCallback interface")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the returned root is attached by the
        // fragment itself.
        val view = inflater.inflate(R.layout.release_form_actions_dialog, container, false)
        // The rename button is required. If it is missing, the failure is reported with the
        // resource name and no view is returned.
        val renameFormButton = ViewBindings.findChildViewById<View>(view, R.id.renameFormButton) as AppCompatTextView?
        if (renameFormButton != null) {
            val layout = view as ConstraintLayout
            binding = ReleaseFormActionsDialogBinding(layout, renameFormButton, 8)
            return layout
        }
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.renameFormButton))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to -1 and an empty name, which are passed to the callback
        // unchanged.
        val releaseFormId = arguments?.getInt("releaseFormId.key") ?: -1
        val releaseFormName = arguments?.getString("releaseFormName.key") ?: ""

        // The ID and name are read once at view creation, and the listener captures those values.
        binding.renameFormButton.setOnClickListener { callback.renameReleaseForm(releaseFormId, releaseFormName) }
    }
}
