/*
 * Routes one argument into a MediaCloudViewModel according to index, with each value of index
 * handling one kind of result or event. Branch 0 reloads when the open folder changes. Branches 1,
 * 6 and 8 only clear loading and nextPageToken. Branch 2 tracks upload progress, and branches 3
 * and 4 rename or remove files in the shown list. The page branches replace or append files. Every
 * list change builds a new DisplayableMediaCloud and assigns it to mutableMediaCloud, and page
 * branches store nextPageToken before doing so.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableSelectedFilesActions
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel

class MediaCloudCallback(val viewModel: MediaCloudViewModel, val index: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (index) {
            0 -> {
                val event = argument as MediaCloudChanged
                val folderId = event.folderId
                // Only a change to the folder currently shown triggers a reload, and it passes an
                // empty first argument.
                if (viewModel.currentFolderId == folderId) {
                    viewModel.loadMediaCloud("", folderId)
                }
            }

            1 -> {
                viewModel.setLoading(false)
                viewModel.nextPageToken = null
            }

            2 -> {
                val progress = argument as UploadProgress
                // Progress is ignored while isRefreshing is true, and reaching 100 percent sets
                // it. For example, events of 40 and then 100 are stored, but a later 100 is
                // dropped.
                if (!viewModel.isRefreshing) {
                    viewModel.mutableSelectedFolder.value = progress
                    if (progress.percentage >= 100) {
                        viewModel.isRefreshing = true
                    }
                }
            }

            3 -> {
                val event = argument as FileChangeEvent
                val mutableMediaCloud = viewModel.mutableMediaCloud
                val cloud = mutableMediaCloud.value
                // With no current value, the rename maps over an empty list and publishes an empty
                // DisplayableMediaCloud.
                val mediaCloudList = cloud?.mediaCloudList ?: ArrayList()
                val list = mediaCloudList.map { file ->
                    if (file.file.id == event.fileId) {
                        // Only the name of the matching file changes; copy keeps its selection
                        // flags and other fields.
                        file.copy(file = file.file.copy(name = event.fileName))
                    } else {
                        file
                    }
                }
                mutableMediaCloud.value = DisplayableMediaCloud(list)
            }

            4 -> {
                val request = argument as FilesChangedEvent
                val mutableMediaCloud = viewModel.mutableMediaCloud
                val cloud = mutableMediaCloud.value
                val mediaCloudList = cloud?.mediaCloudList ?: emptyList()
                // Removed ids are filtered out, and every remaining file leaves selection mode,
                // which agrees with the reset selected-actions state below.
                val remaining = mediaCloudList.filter { file -> !request.fileIds.contains(file.file.id) }
                val list = remaining.map { file -> file.copy(isAnySelected = false, isSelected = false) }
                mutableMediaCloud.value = DisplayableMediaCloud(list)
                viewModel.mutableSelectedActions.value = DisplayableSelectedFilesActions(false, 0, emptyList())
            }

            5 -> {
                val result = argument as MediaCloudFileList
                viewModel.nextPageToken = result.nextPageToken
                viewModel.setLoading(false)
                val mutableMediaCloud = viewModel.mutableMediaCloud
                val list = result.files.map { file -> DisplayableMediaCloudFile(file.id, file) }
                // This replaces the whole shown list with the new page, so any earlier selection
                // flags are dropped.
                mutableMediaCloud.value = DisplayableMediaCloud(list)
            }

            6 -> {
                viewModel.setLoading(false)
                viewModel.nextPageToken = null
            }

            7 -> {
                val result = argument as MediaCloudFileList
                viewModel.nextPageToken = result.nextPageToken
                val mutableMediaCloud = viewModel.mutableMediaCloud
                val cloud = mutableMediaCloud.value
                // A copy of the current list is extended, so earlier pages stay in place ahead of
                // the new files.
                val list = cloud?.mediaCloudList?.let { ArrayList(it) } ?: ArrayList()
                // Appended files follow the current selection state
                val hasSelection = list.any { file -> file.isSelected }
                // Example: with 10 shown files and one of them selected, all appended files arrive
                // in selection mode but unselected; with none selected, they arrive outside it.
                list.addAll(result.files.map { file ->
                    DisplayableMediaCloudFile(file.id, file, isAnySelected = hasSelection)
                })
                mutableMediaCloud.value = DisplayableMediaCloud(list)
                viewModel.setLoading(false)
            }

            8 -> {
                viewModel.nextPageToken = null
                viewModel.setLoading(false)
            }

            else -> {
                // Any index other than 0 to 8 treats the argument as a page result, exactly as
                // branch 5 does.
                val result = argument as MediaCloudFileList
                viewModel.nextPageToken = result.nextPageToken
                viewModel.setLoading(false)
                val mutableMediaCloud = viewModel.mutableMediaCloud
                val list = result.files.map { file -> DisplayableMediaCloudFile(file.id, file) }
                mutableMediaCloud.value = DisplayableMediaCloud(list)
            }
        }
    }
}
