/*
 * Shows a bottom sheet of actions for one highlight. It binds its layout by hand, fills a header
 * with the cover image and title from the fragment arguments, and passes edit, delete or view taps
 * to the parent fragment before closing. onAttach captures that parent as the callback, so the
 * sheet must be shown as a child of a fragment that implements HighlightDialogCallback.
 * onCreateView builds the binding that onViewCreated later uses to fill the header and wire the
 * three actions.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel

class HighlightBottomDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentHighlightBottomDialogBinding
    private var callback: HighlightDialogCallback? = null
    /**
     * Only the parent fragment is checked, not the host activity, so a sheet shown from an
     * activity or a non-implementing fragment fails here, before any view is made.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is HighlightDialogCallback) {
            callback = parentFragment as HighlightDialogCallback
        } else {
            throw IllegalStateException("Caller class must implement HighlightDialogCallback interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Each lookup sets id before it runs, so the exception at the end names the first required
     * view that is absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_highlight_bottom_dialog, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.actionsLayout
        // actionsLayout and headerLayout must exist but are only checked and never kept in the
        // binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.actionsLayout) != null) {
            id = R.id.deleteHighlight
            val deleteHighlight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deleteHighlight)
            if (deleteHighlight != null) {
                id = R.id.editHighlight
                val editHighlight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.editHighlight)
                if (editHighlight != null) {
                    id = R.id.firstSeparator
                    val firstSeparator = ViewBindings.findChildViewById<View>(view, R.id.firstSeparator)
                    if (firstSeparator != null) {
                        id = R.id.headerLayout
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.headerLayout) != null) {
                            id = R.id.highlightCover
                            val highlightCover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.highlightCover)
                            if (highlightCover != null) {
                                id = R.id.highlightTitleTextView
                                val highlightTitleTextView =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.highlightTitleTextView)
                                if (highlightTitleTextView != null) {
                                    id = R.id.viewHighlight
                                    val viewHighlight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.viewHighlight)
                                    if (viewHighlight != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's top element must be one or this line throws
                                        // ClassCastException.
                                        val layout = view as ConstraintLayout
                                        binding = FragmentHighlightBottomDialogBinding(
                                            layout,
                                            deleteHighlight,
                                            editHighlight,
                                            firstSeparator,
                                            highlightCover,
                                            highlightTitleTextView,
                                            viewHighlight
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // tracked id into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When arguments or keys are missing, these fall back to empty values rather than failing,
        // and the sheet still opens.
        val highlightId = arguments?.getString("highlightId.key") ?: ""
        val coverUrl = arguments?.getString("highlightCoverUrl.key") ?: ""
        val title = arguments?.getString("highlightTitle.key") ?: ""
        // BundleCompat reads the typed parcelable list; a missing bundle or key yields an empty
        // story list.
        val stories: List<StoryItemModel> = arguments?.let {
            androidx.core.os.BundleCompat.getParcelableArrayList(it, "highlightStories.key", StoryItemModel::class.java)
        } ?: emptyList()

        // new_highlight_bg is the placeholder drawable passed to the loader along with the cover
        // URL.
        ImageLoader.loadImage(binding.highlightCover, coverUrl, R.drawable.new_highlight_bg)
        binding.highlightTitleTextView.text = title

        // Each action calls the callback, which may be null, and then dismisses, so the parent
        // gets the data before the sheet goes away.
        binding.editHighlight.setOnClickListener {
            callback?.onHighlightEditClicked(stories, highlightId, coverUrl, title)
            dismiss()
        }

        binding.deleteHighlight.setOnClickListener {
            callback?.onHighlightDeleteClicked(highlightId)
            dismiss()
        }

        binding.viewHighlight.setOnClickListener {
            callback?.onHighlightViewClicked(highlightId, coverUrl, title, stories)
            dismiss()
        }
    }

}
