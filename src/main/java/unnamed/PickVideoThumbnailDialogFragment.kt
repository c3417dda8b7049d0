/*
 * Full-screen dialog that hosts Compose content for picking a video thumbnail. onAttach resolves
 * the result callback from the host context, or else from the parent fragment. If neither
 * implements it, an error is reported and callback stays unset, so any later read of it throws.
 * onCreate applies the full-screen style and passes the first-selection flag taken from the
 * arguments.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import com.valvodor.loyalfanscreator.R

/**
 * The fragment to show the cover image chooser.
 */
class PickVideoThumbnailDialogFragment : BaseDialogFragment() {
    lateinit var callback: PickVideoThumbnailCallback
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val c: PickVideoThumbnailCallback
        val parent = context as? PickVideoThumbnailCallback
        if (parent == null) {
            val pf = parentFragment
            if (pf is PickVideoThumbnailCallback) {
                c = pf
            } else {
                ErrorReporter.report("context or parent fragment should implement PickVideoThumbnailCallback")
                return
            }
        } else {
            c = parent
        }
        callback = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        // A missing arguments bundle gives false. Otherwise the stored flag is inverted, and a
        // missing key reads as true, so it also gives false.
        setFirstSelection(arguments?.getBoolean("thumbnail.first.selection.key", true)?.not() ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewLifecycleDisposerFactory)
            setContent {
                PickVideoThumbnailContent()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                // The window fills the screen, with half dimming behind it.
                setEdgeToEdge(false)
                setDimAmount(0.5f)
            }
        }
    }
}
