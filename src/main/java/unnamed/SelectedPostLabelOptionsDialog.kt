/*
 * Shows a bottom sheet of actions for one selected post label, hosted by PostTimelineFragment.
 * onAttach keeps the parent as the callback and onCreate applies the bottom-sheet theme.
 * onCreateView inflates the layout and looks up each required child view in a fixed order.
 * onViewCreated reads the label id, name and post count from the arguments, then wires the rename,
 * clear and delete rows to the parent with that id and name, and the close button to a dismiss
 * request.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R

class SelectedPostLabelOptionsDialog : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutDialogSelectedPostLabelOptionsBinding
    /**
     * Filled in onAttach only when the parent is a PostTimelineFragment; every click listener set
     * in onViewCreated calls through it.
     */
    private lateinit var callback: PostTimelineFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is PostTimelineFragment) {
            callback = parent
            return
        }
        // Reached when the sheet is shown from any other parent, or from none, with callback left
        // unset.
        ErrorReporter2.illegalState(
            "Caller class must implement SelectedPostLabelOptionsDialogCallback interface",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_dialog_selected_post_label_options, container, false)

        // i always holds the ID being looked up, so the error below names the first missing view;
        // the lookups run in order from actionsLayout to secondSeparator.
        var i = R.id.actionsLayout
        val actionsLayout = ViewBindings.findChildViewById<View>(view, R.id.actionsLayout) as ConstraintLayout?
        if (actionsLayout != null) {
            i = R.id.clearLabel
            val clearLabel = ViewBindings.findChildViewById<View>(view, R.id.clearLabel) as AppCompatTextView?
            if (clearLabel != null) {
                i = R.id.closeDialogButton
                val closeDialogButton = ViewBindings.findChildViewById<View>(view, R.id.closeDialogButton) as AppCompatImageView?
                if (closeDialogButton != null) {
                    i = R.id.deleteLabel
                    val deleteLabel = ViewBindings.findChildViewById<View>(view, R.id.deleteLabel) as AppCompatTextView?
                    if (deleteLabel != null) {
                        i = R.id.firstSeparator
                        val firstSeparator = ViewBindings.findChildViewById<View>(view, R.id.firstSeparator)
                        if (firstSeparator != null) {
                            i = R.id.headerLayout
                            val headerLayout = ViewBindings.findChildViewById<View>(view, R.id.headerLayout) as RelativeLayout?
                            if (headerLayout != null) {
                                i = R.id.postOptionsTitle
                                val postOptionsTitle = ViewBindings.findChildViewById<View>(view, R.id.postOptionsTitle) as AppCompatTextView?
                                if (postOptionsTitle != null) {
                                    i = R.id.renameLabel
                                    val renameLabel = ViewBindings.findChildViewById<View>(view, R.id.renameLabel) as AppCompatTextView?
                                    if (renameLabel != null) {
                                        i = R.id.secondSeparator
                                        val secondSeparator = ViewBindings.findChildViewById<View>(view, R.id.secondSeparator)
                                        if (secondSeparator != null) {
                                            // Built only once all nine lookups have returned a
                                            // view; the root is cast to ConstraintLayout, so the
                                            // layout's root must be one.
                                            binding = LayoutDialogSelectedPostLabelOptionsBinding(
                                                view as ConstraintLayout,
                                                clearLabel,
                                                closeDialogButton,
                                                deleteLabel,
                                                firstSeparator,
                                                renameLabel,
                                                secondSeparator,
                                            )
                                            return view
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the resource of i; for example, if actionsLayout was found but clearLabel was not,
        // the message ends in id/clearLabel.
        ErrorReporter2.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments this falls back to -1; with arguments lacking the key, Bundle.getInt
        // returns 0, and either value hides the clear row below.
        val postLabelCount = arguments?.getInt("postLabelCount.key") ?: -1
        val selectedLabelId = arguments?.getInt("selectedLabelId.key") ?: -1
        val selectedLabelName = arguments?.getString("selectedLabelName.key").orEmpty()

        // Uses the same condition as the next line, so the clear option and the first separator
        // are always shown or hidden together.
        ViewUtils2.setVisible(binding.clearLabel, postLabelCount > 0)
        ViewUtils2.setVisible(binding.firstSeparator, postLabelCount > 0)

        // The id and name were read once above, so every later click sends those same values.
        binding.renameLabel.setOnClickListener { callback.renameLabelOptionSelected(selectedLabelId, selectedLabelName) }
        binding.clearLabel.setOnClickListener { callback.clearPostLabelOptionSelected(selectedLabelId, selectedLabelName) }
        binding.deleteLabel.setOnClickListener { callback.deleteLabelOptionSelected(selectedLabelId, selectedLabelName) }
        binding.closeDialogButton.setOnClickListener { callback.selectedPostLabelOptionsDismissRequested() }
    }
}
