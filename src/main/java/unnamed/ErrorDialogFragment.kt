package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogMediaCloudMoveFilesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Assumes the base dialog is a SheetDialog; the sheet is expanded every time it is
            // shown.
            val sheetDialog = this as SheetDialog
            sheetDialog.setOnShowListener {
                expand(sheetDialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMediaCloudMoveFilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without the selected-files argument the content container stays empty and only the close
        // button works.
        arguments?.getParcelableArrayListCompat(".filesSelected.key", MediaCloudFile::class.java)
            ?.let { filesSelected ->
                FragmentHost().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(".filesSelected.key", filesSelected)
                        // The child gets the same file list under the same key, with folder name
                        // and id set to null.
                        putString(".folderName.key", null)
                        putString(".folderId.key", null)
                    }
                }.let { folderList ->
                    replaceFragment(R.id.moveFilesContentContainer, folderList, false, null)
                }
            }
        binding.closeButton.setOnClickListener { dismiss() }
    }

}
