/*
 * Shows a bottom sheet of option rows and forwards taps on them to a ScreenLifecycle callback
 * found on attach. onAttach takes the callback from the host context or else from the parent
 * fragment, and onCreate reads four boolean flags from the arguments. onCreateView inflates the
 * layout and builds LayoutBinding2 only when every required child view is found. onViewCreated
 * then uses the flags to hide or show rows and to wire the click handlers, so it relies on the
 * earlier steps having run in the fragment's normal order.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R

internal class AddMediaDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Host to notify. If neither the context nor the parent fragment implements ScreenLifecycle
     * and the report call returns, it stays null and every callback?. call below does nothing.
     */
    private var callback: ScreenLifecycle? = null
    /**
     * Assigned only in onCreateView, after all lookups succeed; onViewCreated reads it without a
     * check, so it relies on onCreateView having returned a view.
     */
    private lateinit var binding: LayoutBinding2

    // Bundle Extras
    private var onlyImages = false
    /**
     * All four flags default to false and are overwritten from the arguments in onCreate.
     * onlyImages and onlyVideo can both be true, and then onViewCreated hides both groups of rows.
     */
    private var onlyVideo = false
    private var showWarning = false
    private var showChooseFileOption = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked first, so it wins when both it and the parent fragment
        // implement the interface.
        when {
            context is ScreenLifecycle -> {
                this.callback = context
            }
            parentFragment is ScreenLifecycle -> {
                this.callback = parentFragment as ScreenLifecycle
            }
            else -> ErrorReporter2.failWithMessage("Caller class must implement AddMediaDialogCallback interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so that the sheet uses the custom
        // bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // With no arguments bundle, or with a key missing, each flag falls back to false.
        onlyImages = arguments?.getBoolean(".onlyImages.key", false) ?: false
        onlyVideo = arguments?.getBoolean(".onlyVideo.key", false) ?: false
        showWarning = arguments?.getBoolean(".showWarning.key", false) ?: false
        showChooseFileOption = arguments?.getBoolean(".showChooseFileOption.key", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_add_image, container, false)
        // Bind the required child views; the first one that is missing gets reported below
        var missingId = R.id.actionsLayout
        if ((ViewBindings.findChildViewById<View>(view, R.id.actionsLayout) as ConstraintLayout?) != null) {
            // missingId is set before each lookup, so on failure it holds exactly the ID that was
            // not found; for example, a missing cancel button leaves it at R.id.cancelButton.
            missingId = R.id.cancelButton
            val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatButton?
            if (cancelButton != null) {
                missingId = R.id.chooseFileButton
                val chooseFileButton = ViewBindings.findChildViewById<View>(view, R.id.chooseFileButton) as AppCompatTextView?
                if (chooseFileButton != null) {
                    missingId = R.id.chooseFromButton
                    val chooseFromButton = ViewBindings.findChildViewById<View>(view, R.id.chooseFromButton) as AppCompatTextView?
                    if (chooseFromButton != null) {
                        missingId = R.id.firstSeparator
                        val firstSeparator = ViewBindings.findChildViewById<View>(view, R.id.firstSeparator)
                        if (firstSeparator != null) {
                            missingId = R.id.secondSeparator
                            val secondSeparator = ViewBindings.findChildViewById<View>(view, R.id.secondSeparator)
                            if (secondSeparator != null) {
                                missingId = R.id.takePhotoButton
                                val takePhotoButton = ViewBindings.findChildViewById<View>(view, R.id.takePhotoButton) as AppCompatTextView?
                                if (takePhotoButton != null) {
                                    missingId = R.id.takeVideoButton
                                    val takeVideoButton =
                                        ViewBindings.findChildViewById<View>(view, R.id.takeVideoButton) as AppCompatTextView?
                                    if (takeVideoButton != null) {
                                        missingId = R.id.thirdSeparator
                                        val thirdSeparator = ViewBindings.findChildViewById<View>(view, R.id.thirdSeparator)
                                        if (thirdSeparator != null) {
                                            missingId = R.id.warningMessage
                                            // The warning text view is only checked for presence;
                                            // it is not passed into the binding.
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.warningMessage) as TextView?) != null) {
                                                missingId = R.id.warningMessageLayout
                                                val warningMessageLayout =
                                                    ViewBindings.findChildViewById<View>(view, R.id.warningMessageLayout) as ConstraintLayout?
                                                if (warningMessageLayout != null) {
                                                    // The root of the layout must be a ConstraintLayout,
                                                    // or this cast throws ClassCastException.
                                                    val root = view as ConstraintLayout
                                                    binding = LayoutBinding2(
                                                        root, cancelButton, chooseFileButton, chooseFromButton,
                                                        firstSeparator, secondSeparator, takePhotoButton,
                                                        takeVideoButton, thirdSeparator, warningMessageLayout
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // full resource name for the message.
        ErrorReporter2.throwException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Runs only if throwException returns, and the fragment is then left without a view.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hide the options that are not available when only images are allowed
        if (onlyImages) {
            (binding.iconView as AppCompatTextView).visibility = View.GONE
            binding.footerView.visibility = View.GONE
        }

        // Hide the options that are not available when only video is allowed
        if (onlyVideo) {
            (binding.contentView as AppCompatTextView).visibility = View.GONE
            (binding.extraView as View).visibility = View.GONE
        }

        // Show the choose file option if requested
        if (showChooseFileOption) {
            // These views are only made visible here; when the flag is false they keep the
            // visibility the layout gives them.
            binding.closeView.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
        }

        (binding.imageView as ConstraintLayout).setVisible(showWarning)

        (binding.actionButton as AppCompatButton).setOnClickListener {
            // While showWarning is set, a tap hides the warning view instead of dismissing the
            // sheet; showWarning itself is not changed here.
            if (showWarning) {
                /* ScreenLifecycle (the AddMediaDialogCallback) has no warning callback; no caller asks for the warning
                callback?.onWarningVisibilityChanged(false)
                */
                (binding.imageView as ConstraintLayout).setVisible(false)
            } else dismiss()
        }

        (binding.contentView as AppCompatTextView).setOnClickListener {
            // The callback is ScreenLifecycle: onCreated takes a photo, onDestroyed a video, and
            // onVisibilityChanged(imagesAllowed, videosAllowed) opens the gallery. In video-only
            // mode, this option dismisses the sheet and opens the gallery on videos instead.
            if (onlyVideo) {
                // dismiss() is called before the callback, so the host acts after the sheet has
                // started to close.
                dismiss()
                callback?.onVisibilityChanged(false, true)
            } else callback?.onCreated()
        }

        (binding.subtitleView as AppCompatTextView).setOnClickListener {
            // In images-only mode, this option dismisses the sheet and opens the gallery on images
            // only. In video-only mode, it dismisses the sheet and opens the gallery on videos only.
            if (onlyImages) {
                // Each restricted branch dismisses the sheet first. With both flags false the
                // sheet stays open and the gallery is opened for images and videos together.
                dismiss()
                callback?.onVisibilityChanged(true, false)
            } else if (onlyVideo) {
                dismiss()
                callback?.onVisibilityChanged(false, true)
            } else callback?.onVisibilityChanged(true, true)
        }

        (binding.iconView as AppCompatTextView).setOnClickListener {
            if (onlyImages) {
                callback?.onCreated()
            } else callback?.onDestroyed()
        }

        // This row only closes the sheet and makes no callback.
        binding.titleView.setOnClickListener {
            dismiss()
            /* ScreenLifecycle (the AddMediaDialogCallback) has no choose-file callback; no caller shows that option
            callback?.titleOnClick()
            */
        }
    }
}
