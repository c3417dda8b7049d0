/*
 * Bottom sheet menu that offers delete and edit actions for a highlight and reports the choice to
 * the fragment that hosts it. The host is taken from parentFragment in onAttach, and the binding
 * is inflated in onCreateView. The two click handlers report a choice before they dismiss the
 * sheet. onDismiss then tells a dismissal caused by a choice apart from any other kind, and emits
 * the current story id only for the other kind.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvodor.loyalfanscreator.R

class HighlightMenuDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: HighlightMenuBinding
    private var callback: HighlightMenuDialogCallback? = null
    /**
     * Nothing resets this flag to false, so after one choice this instance never emits the story
     * id again.
     */
    private var dismissHandled = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // error throws IllegalStateException. Showing the sheet from an activity, where
        // parentFragment is null, or from a fragment without the interface fails at attach time.
        if (parentFragment is HighlightMenuDialogCallback) {
            callback = parentFragment as HighlightMenuDialogCallback
        } else {
            error(
                "Caller class must implement HighlightMenuDialogCallback interface"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = HighlightMenuBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            deleteHighlight.setOnClickListener {
                callback?.onDeleteHighlightSelected()
                // The flag marks a dismissal caused by a menu choice. onDismiss, which dismiss() runs
                // at once, uses it to skip emitting the current story id.
                dismissHandled = true
                this@HighlightMenuDialogFragment.dismiss()
            }
            editHighlight.setOnClickListener {
                callback?.onEditHighlightSelected()
                dismissHandled = true
                this@HighlightMenuDialogFragment.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissHandled) callback?.onEmitCurrentStoryId()
    }
}
