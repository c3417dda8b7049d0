/*
 * Shows a dialog for renaming one cloud media file or folder passed in the arguments, and forwards
 * the new name to a host found in onAttach. onCreateView inflates the binding, and onViewCreated
 * then fills it: it prefills the current name, chooses folder or file wording, and wires the
 * cancel and rename buttons.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

class RenameFileDialog : BaseDialogFragment() {

    /**
     * Stays null when neither the context nor the parent fragment implements
     * MediaCloudFileDialogHost; pressing rename then only closes the dialog.
     */
    var callback: MediaCloudFileDialogHost? = null
    lateinit var binding: DialogRenameMediaCloudFileBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = if (context is MediaCloudFileDialogHost) {
            context
        } else {
            if (parentFragment !is MediaCloudFileDialogHost) {
                AppLogger.instance.log("caller class must implement RenameMediaCloudFileDialogCallback interface")
                return
            }
            parentFragment as MediaCloudFileDialogHost
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DialogRenameMediaCloudFileBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to full width; when dialog is null the call is skipped.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val dialogBinding = binding
        val renameFileText = dialogBinding.renameFileText
        val renameButton = dialogBinding.renameButton
        val nameFileInput = dialogBinding.nameFileInput

        // Without this argument no view is filled and neither button gets a listener.
        val mediaCloudFile = arguments?.parcelable<MediaCloudFile>(".mediaCloudFile.key")
        if (mediaCloudFile != null) {
            // Renaming stays disabled until the name is edited
            renameButton.isEnabled = false
            nameFileInput.setText(mediaCloudFile.name)
            nameFileInput.requestFocus()
            EditTextUtils.hideHelper(nameFileInput)
            // Only this exact fileType string selects the folder wording; any other value,
            // including null, uses the file wording.
            val isFolder = mediaCloudFile.fileType == "folder"
            dialogBinding.renameFileTitle.let {
                if (isFolder) {
                    it.text = getString(R.string.rename_folder_title)
                    renameFileText.text = getString(R.string.rename_folder_text)
                } else {
                    it.text = getString(R.string.rename_file_title)
                    renameFileText.text = getString(R.string.rename_file_text)
                }
            }
            // Each edit of the name is passed to the binding's onNameTextChanged.
            nameFileInput.addTextChangedCallback(callback = dialogBinding::onNameTextChanged)
            dialogBinding.cancelButton.setOnClickListener { dismiss() }
            // As ActionClickListener's rename case does: the typed name goes to the host, then the dialog closes.
            renameButton.setOnClickListener {
                // Sends the id the file had when the dialog opened, together with the current
                // text; with a null callback nothing is sent, but the dialog still closes.
                callback?.renameFile(mediaCloudFile.id, nameFileInput.text.toString())
                dismiss()
            }
        }
    }
}
