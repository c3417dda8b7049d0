/*
 * Bottom sheet for moving a selection of media-cloud files and folders into a folder, built as a
 * stack of MoveFilesFragment lists in moveFilesContentContainer. On first creation it places a
 * root list whose folder name and id are null. Each folder click replaces that list with one for
 * the clicked folder and pushes the change onto the back stack. The callbacks always act on the
 * list currently in the container and read the selection from its arguments, so every list must
 * carry it under ".filesSelected.key". Moving passes the chosen files to that list's view model,
 * and a new folder is started through the list's own views.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorDialogFragment : BottomSheetDialogFragment(), MoveFilesMediaCloudCallback {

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
            val sheetDialog = this as BottomSheetDialog
            sheetDialog.setOnShowListener {
                // Opens fully expanded on each show instead of at the sheet's default peek height.
                sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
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

        // Skipped on recreation, since the child fragment manager restores the shown list and its
        // back stack itself; nothing is placed when the arguments hold no selection.
        arguments?.takeIf { savedInstanceState == null }?.let { androidx.core.os.BundleCompat.getParcelableArrayList(it, ".filesSelected.key", MediaCloudFile::class.java) }
            ?.let { filesSelected ->
                MoveFilesFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(".filesSelected.key", filesSelected)
                        // Null name and id mark this first list as the root.
                        putString(".folderName.key", null)
                        putString(".folderId.key", null)
                    }
                }.let { folderList ->
                    childFragmentManager.beginTransaction().replace(R.id.moveFilesContentContainer, folderList).commit()
                }
            }
        binding.closeButton.setOnClickListener(ClickDispatcher5(this, 18))
    }

    /** The folder list shown now (the last one opened). */
    private val shownFolder: MoveFilesFragment?
        get() = childFragmentManager.findFragmentById(R.id.moveFilesContentContainer) as MoveFilesFragment?

    /** Opens [folder] in the sheet, with the same selection; back (its back arrow) returns to the folder before. */
    override fun onClickFolder(folder: DisplayableFolder) {
        val filesSelected = shownFolder?.arguments?.let {
            androidx.core.os.BundleCompat.getParcelableArrayList(it, ".filesSelected.key", MediaCloudFile::class.java)
        } ?: return
        val folderList = MoveFilesFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(".filesSelected.key", filesSelected)
                putString(".folderName.key", folder.folderName)
                putString(".folderId.key", folder.id)
            }
        }
        // Only folder lists are pushed, so popping the back stack stops at the root list.
        childFragmentManager.beginTransaction().replace(R.id.moveFilesContentContainer, folderList)
            .addToBackStack(null).commit()
    }

    /** Moves the selection (folders and files alike) into [folderId], the root when null. */
    override fun onMoveToFolderClicked(folderIds: List<String>, fileIds: List<String>, folderId: String?) {
        val folderList = shownFolder ?: return
        val filesSelected = folderList.arguments?.let {
            androidx.core.os.BundleCompat.getParcelableArrayList(it, ".filesSelected.key", MediaCloudFile::class.java)
        }.orEmpty()
        // The chosen ids are matched against the selection, which keeps its order and drops
        // unknown ids; with selection a, b, c, folderIds [a] and fileIds [c] move a and c, and a
        // null target is sent as "0".
        val moved = (folderIds + fileIds).toSet()
        (folderList.viewModel as MediaCloudFoldersViewModel).moveFiles(folderId ?: "0", filesSelected.filter { it.id in moved })
    }

    /** Opens the new-folder form of the folder shown; its done button creates the folder there (FolderClickListener). */
    override fun onMoveNewFolderClicked() {
        val folderList = shownFolder ?: return
        val b = folderList.binding
        val filesSelected = folderList.arguments?.let {
            androidx.core.os.BundleCompat.getParcelableArrayList(it, ".filesSelected.key", MediaCloudFile::class.java)
        } ?: ArrayList()
        // The sheet's views as LayoutBinding2's layout 2 (the move-files layout) holds them.
        val form = LayoutBinding2(b.rootView, b.addNewFolderButton, b.backButton, b.createNewFolderLayout, b.currentFolderName,
            b.doneButton, b.folderBackNavigation, b.foldersList, b.moveButton, b.newFolderNameInput)
        // Calling onClick directly runs the same path as tapping the list's add-new-folder button.
        FolderClickListener(form, folderList, filesSelected).onClick(b.addNewFolderButton)
    }
}
