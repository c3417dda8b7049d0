/*
 * Shows a bottom sheet with three ways to supply a signed release form: choose files, pick from
 * the photo library, or take a photo. Each tap is forwarded to the parent fragment, which is kept
 * as the callback in onAttach only if it implements the callback interface. Otherwise a message is
 * logged and the buttons do nothing. The document type read from the arguments goes with dialogTag
 * to the first two callbacks.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R

class AddSignedReleaseFormDialog : BaseBottomSheetDialogFragment() {
    private lateinit var binding: AddSignedReleaseFormBottomDialogBinding
    private var callback: AddSignedReleaseFormDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parentFragment = parentFragment

        // Only the parent fragment is checked, so a dialog shown directly from an activity never
        // gets a callback.
        if (parentFragment is AddSignedReleaseFormDialogCallback)
            callback = parentFragment
        else
            Logger.log("Caller class must implement AddSignedReleaseFormDialogCallback interface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = AddSignedReleaseFormBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // document type the bottom dialog is displayed for
        val documentType = arguments?.getString("documentType.key") ?: ""

        binding.apply {
            chooseFilesButton.setOnClickListener {
                // If the argument is missing, an empty document type is passed rather than null.
                callback?.chooseSignedReleaseFormClickListener(dialogTag, documentType)
            }

            photoLibraryButton.setOnClickListener {
                callback?.signedReleaseFormPhotoLibraryClickListener(dialogTag, documentType)
            }

            takePhotoButton.setOnClickListener {
                // Unlike the other two buttons, this one passes no document type.
                callback?.takePhotoClickListener(dialogTag)
            }
        }
    }
}
