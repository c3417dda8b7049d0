/*
 * Shows a bottom sheet of radio buttons for picking one conversation subscriber filter. On attach
 * it takes its callback from the host activity, or failing that from the parent fragment, and only
 * logs a warning when neither implements ConversationFiltersCallback. onCreateView inflates the
 * layout, checks that each required child view exists and packs the kept ones into
 * DialogConversationFiltersBinding. onViewCreated then reads the preselected filter from the
 * arguments, checks the matching button and hooks the apply button to ClickDispatcher3. Both
 * binding and callback are lateinit, so these lifecycle steps must set them before anything reads
 * them.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton

class ConversationFiltersDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, and only once every required view was found; it is read in
     * onViewCreated, which the fragment framework calls only when onCreateView returned a non-null
     * view.
     */
    lateinit var binding: DialogConversationFiltersBinding
    /**
     * Stays unset when neither host implements the interface, and reading it in that state throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: ConversationFiltersCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity context is checked first, so an activity implementing the interface wins
        // over a parent fragment that also does.
        if (context is ConversationFiltersCallback) {
            callback = context
        } else if (parentFragment is ConversationFiltersCallback) {
            callback = parentFragment as ConversationFiltersCallback
        } else {
            AppLogger.instance.warn(
                "ConversationsFilterBottomDialogFragment should be displayed inside an activity/fragment " +
                        "that implement ConversationsFilterCallback : $context"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.dialog_conversation_filters, container, false)
        // findChildViewById returns null when the ID is absent from the inflated tree; the elvis
        // block then reports the resource's full name and returns null from onCreateView, so no
        // content view is shown.
        val applyButton = ViewBindings.findChildViewById<View>(root, R.id.applyButton) as LFButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.applyButton)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        // The drag handle and the title are only checked for presence; their references are
        // dropped and never reach the binding.
        ViewBindings.findChildViewById<View>(root, R.id.dragSymbolImageView) as AppCompatImageView? ?: run {
            val missingId = root.resources.getResourceName(R.id.dragSymbolImageView)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filterActiveSubs = ViewBindings.findChildViewById<View>(root, R.id.filterActiveSubs) as AppCompatRadioButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.filterActiveSubs)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filterAll = ViewBindings.findChildViewById<View>(root, R.id.filterAll) as AppCompatRadioButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.filterAll)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filterCanceledSubs = ViewBindings.findChildViewById<View>(root, R.id.filterCanceledSubs) as AppCompatRadioButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.filterCanceledSubs)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filterExpiredSubs = ViewBindings.findChildViewById<View>(root, R.id.filterExpiredSubs) as AppCompatRadioButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.filterExpiredSubs)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filterNoReplay = ViewBindings.findChildViewById<View>(root, R.id.filterNoReplay) as AppCompatRadioButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.filterNoReplay)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filterUnread = ViewBindings.findChildViewById<View>(root, R.id.filterUnread) as AppCompatRadioButton? ?: run {
            val missingId = root.resources.getResourceName(R.id.filterUnread)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        val filtersGroup = ViewBindings.findChildViewById<View>(root, R.id.filtersGroup) as RadioGroup? ?: run {
            val missingId = root.resources.getResourceName(R.id.filtersGroup)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        ViewBindings.findChildViewById<View>(root, R.id.titleTextView) as AppCompatTextView? ?: run {
            val missingId = root.resources.getResourceName(R.id.titleTextView)
            ErrorReporter2.report("Missing required view with ID: ".plus(missingId))
            return@onCreateView null
        }
        // The root is cast to ConstraintLayout, so the layout's top-level element has to be one;
        // the remaining arguments follow the binding constructor's order.
        binding = DialogConversationFiltersBinding(
            root as ConstraintLayout,
            applyButton, filterActiveSubs, filterAll, filterCanceledSubs, filterExpiredSubs, filterNoReplay, filterUnread, filtersGroup
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, or a value that is not a SubscriberFilter, type is null and no button
        // is checked here. For example, SubscriberFilter.CANCELED_SUBS under this key checks
        // filterCanceledSubs.
        val typeAny = arguments?.get("selectedFilter.key")
        val type = typeAny as? SubscriberFilter
        if (type != null) {
            when (type) {
                SubscriberFilter.ALL -> {
                    binding.filterAll.isChecked = true
                }
                SubscriberFilter.UNREAD -> {
                    binding.filterUnread.isChecked = true
                }
                SubscriberFilter.WITHOUT_REPLAY -> {
                    binding.filterNoReplay.isChecked = true
                }
                SubscriberFilter.ACTIVE_SUBS -> {
                    binding.filterActiveSubs.isChecked = true
                }
                SubscriberFilter.CANCELED_SUBS -> {
                    binding.filterCanceledSubs.isChecked = true
                }
                SubscriberFilter.EXPIRED_SUBS -> {
                    binding.filterExpiredSubs.isChecked = true
                }
            }
        }
        // The listener is attached after the preselection, and the number 11 is passed unchanged
        // to ClickDispatcher3 together with this fragment.
        binding.applyButton.setOnClickListener(ClickDispatcher3(this, 11))
    }
}
