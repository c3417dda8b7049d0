/*
 * Routes each event from the media cloud screen to one handler, chosen by kind, and applies it to
 * the screen's views, view model, adapters or navigation. Every branch casts the untyped event to
 * the type its kind expects, so an instance must only receive events of that type or the cast
 * throws ClassCastException. All branches work on shared state held by the fragment: its view
 * model, binding, adapters, arguments and handlers. File handling takes two steps: kind 0 wraps a
 * file with a flag saying whether anything is already selected, and kind 4 acts on that model by
 * navigating, toggling selection or opening details. Kind 9 turns a selection summary into the
 * action panel, and kind 10 opens the follow-up screen named by a MediaCloudFilesAction's flags.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFileForSelection
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableSelectedFilesActions
import com.valvodor.loyalfanscreator.model.view.mediacloud.MediaCloudFilesAction

/**
 * Callbacks of [MediaCloudFragment]; [kind] selects which one this instance runs.
 */
class MediaCloudFragmentObserver(
    val fragment: MediaCloudFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Returns Unit in every branch to satisfy Function1<Any?, Unit>. Because kind is a val, each
     * instance runs the same branch for its whole life.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: wraps the file with a flag saying whether any file in the current list
                // is already selected, and sends it on the view model's mutableErrorEvent channel.
                // Kind 4 handles the same model type and branches on that flag.
                val fileSelected = event as MediaCloudFile
                val errorChannel = fragment.viewModel.mutableErrorEvent
                // The == true comparison treats a missing state or a missing list as no selection,
                // so the file is sent with false while the view model has no data yet.
                if (fragment.viewModel.mutableMediaCloud.value?.mediaCloudList?.any { it.isSelected } == true) {
                    errorChannel.send(DisplayableFileForSelection(fileSelected, true))
                } else {
                    errorChannel.send(DisplayableFileForSelection(fileSelected, false))
                }
                Unit
            }

            1 -> {
                val fileSelected = event as MediaCloudFile
                // Kind 1: asks the view model to flip the file's selection, passing the fragment's
                // isMultipleSelectionAllowed flag along unchanged.
                fragment.viewModel.toggleFileSelection(
                    fileSelected,
                    fragment.isMultipleSelectionAllowed
                )
                Unit
            }

            2 -> {
                val data = event as MediaCloudFile
                // Kind 2: opens the file actions sheet with the file stored as a Parcelable under
                // ".mediaCloudFile.key"; the sheet must read that exact key.
                val dialog = MediaCloudFileActionsDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(".mediaCloudFile.key", data)
                    }
                }
                // Shown as the screen's child, so the sheet finds the screen as its MediaCloudListener.
                dialog.show(
                    fragment.childFragmentManager,
                    "file.actions.dialog.tag"
                )
                Unit
            }

            3 -> {
                // Kind 3: the Boolean is stored on the fragment before any view changes. True
                // hides all three empty-state views. False only swaps the shimmer skeleton for the
                // real content and leaves the empty-state views as they are.
                fragment.initialized = event as Boolean
                if (event) {
                    (fragment.binding.noResults.root as ConstraintLayout).visibility = View.GONE
                    fragment.binding.noRootFiles.root.visibility = View.GONE
                    fragment.binding.noFolderFiles.root.visibility = View.GONE
                }else{
                    // The isSkeleton check means showOriginal is only called while the skeleton is
                    // actually showing.
                    if (fragment.shimmerLoader.isSkeleton()) {
                        fragment.shimmerLoader.showOriginal()
                    }
                }
                Unit
            }

            4 -> {
                // Kind 4 has four outcomes. With a selection active, a folder in a picker opened
                // for a result clears the selection and opens that folder, and anything else
                // toggles its selection. With no selection, a folder is opened and any other file
                // opens its details screen.
                val model = event as DisplayableFileForSelection
                if(model.isAnySelected){
                    // Folders are recognised by the literal fileType "folder". When the screen is
                    // not picking for a result, a folder tapped during selection is toggled like
                    // any other file.
                    if(model.mediaCloudFile.fileType == "folder" && fragment.isOpenForResult){
                        // The selection is cleared before the child picker is pushed, so this
                        // screen has nothing selected when the user comes back to it.
                        fragment.viewModel.deselectAll()
                        val folderPath = fragment.folderName
                        // The "/" separator is appended only when there is a current folder name.
                        // At the root the tapped folder's name is used on its own.
                        val newPath =
                            if (folderPath.isNullOrEmpty()) "" else fragment.folderName + "/"
                        val selectedFolder = model.mediaCloudFile
                        // For example, a folderName of "Photos" and a tapped folder "Trips" give
                        // "Photos/Trips". At the root, where folderName is null or empty, the
                        // result is just "Trips".
                        val nextPath = newPath + model.mediaCloudFile.name

                        // Every picker option is copied from this screen's arguments into the
                        // child, so the child applies the same media type filter and selection
                        // mode. Flags that are absent, or arguments that are null, default to
                        // false.
                        val selectedMediaTypes =
                            fragment.arguments?.getStringArrayList("mediaTypeAllowed.key")

                        val isForResult = fragment.isOpenForResult
                        val isForCoverSelection =
                            fragment.arguments?.getBoolean("coverSelection.key", false)
                                ?: false
                        val isForTrailerSelection =
                            fragment.arguments?.getBoolean("trailerSelection.key", false)
                                ?: false

                        val isAudioPreviewSelection =
                            fragment.arguments?.getBoolean("audioPreviewSelection.key", false)
                                ?: false

                        val isMultipleSelectionAllowed = fragment.isMultipleSelectionAllowed

                        val isAudioCoverSelection =
                            fragment.arguments?.getBoolean("audioCoverSelection.key", false)
                                ?: false

                        // The child picker is pushed under a tag built from the folder's name, so
                        // each nested folder level gets its own tag.
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            MediaCloudNavArgsAdapter.createMediaPickerFragment(
                                folderKey = selectedFolder.id,
                                folderName = nextPath,
                                isForResult = isForResult,
                                mediaTypeAllowed = selectedMediaTypes,
                                isForCoverSelection = isForCoverSelection,
                                isForTrailerSelection = isForTrailerSelection,
                                isMultipleSelectionAllowed = isMultipleSelectionAllowed,
                                isAudioPreviewSelection = isAudioPreviewSelection,
                                isAudioCoverSelection = isAudioCoverSelection,
                            ),
                            "MediaCloudFragment${model.mediaCloudFile.name}"
                        )
                    } else {
                        // A non-folder file, or a folder when the screen is not picking for a
                        // result, joins or leaves the current selection instead of being opened.
                        fragment.viewModel.toggleFileSelection(
                            model.mediaCloudFile,
                            fragment.isMultipleSelectionAllowed
                        )
                    }
                }else{
                    // No selection active: a folder is opened with the same path building and
                    // argument copying as the branch above, but no selection is cleared.
                    if(model.mediaCloudFile.fileType == "folder"){
                        val path = fragment.folderName
                        val folderPath =
                            if (path.isNullOrEmpty()) "" else fragment.folderName + "/"
                        val selectedFolder = model.mediaCloudFile
                        val nextPath = folderPath + model.mediaCloudFile.name

                        val selectedMediaTypes =
                            fragment.arguments?.getStringArrayList("mediaTypeAllowed.key")

                        val isForResult = fragment.isOpenForResult
                        val isForCoverSelection =
                            fragment.arguments?.getBoolean("coverSelection.key", false)
                                ?: false
                        val isForTrailerSelection =
                            fragment.arguments?.getBoolean("trailerSelection.key", false)
                                ?: false

                        val isAudioPreviewSelection =
                            fragment.arguments?.getBoolean("audioPreviewSelection.key", false)
                                ?: false

                        val isMultipleSelectionAllowed = fragment.isMultipleSelectionAllowed

                        val isAudioCoverSelection =
                            fragment.arguments?.getBoolean("audioCoverSelection.key", false)
                                ?: false

                        // This is the same call as in the selection branch, so any change to the
                        // picker arguments must be made in both places.
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            MediaCloudNavArgsAdapter.createMediaPickerFragment(
                                folderKey = selectedFolder.id,
                                folderName = nextPath,
                                isForResult = isForResult,
                                mediaTypeAllowed = selectedMediaTypes,
                                isForCoverSelection = isForCoverSelection,
                                isForTrailerSelection = isForTrailerSelection,
                                isMultipleSelectionAllowed = isMultipleSelectionAllowed,
                                isAudioPreviewSelection = isAudioPreviewSelection,
                                isAudioCoverSelection = isAudioCoverSelection,
                            ),
                            "MediaCloudFragment${model.mediaCloudFile.name}"
                        )
                    }else{
                        // Any non-folder file opens the details screen with the file stored under
                        // "mediaCloudFile.key". The details screen must read this key, which has
                        // no leading dot.
                        val fragmentToLaunch = MediaCloudFileDetailsFragment()
                        fragmentToLaunch.arguments = Bundle().apply {
                            putParcelable("mediaCloudFile.key", model.mediaCloudFile)
                        }
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            fragmentToLaunch,
                            "MediaCloudFileDetailsFragment"
                        )
                    }
                }
                Unit
            }

            5 -> {
                // Kind 5: a new list ends any pull-to-refresh spinner. The handler then chooses
                // which empty-state view to show and submits the list to the file adapter.
                val mediaCloudData = event as DisplayableMediaCloud
                fragment.binding.swipeToRefreshMediaCloud.isRefreshing = false
                if (mediaCloudData.mediaCloudList.isEmpty()) {
                    // A non-empty search text marks the empty list as a search miss, and the text
                    // is formatted into the no-results message. Otherwise folderId decides between
                    // the folder and root empty views.
                    if (mediaCloudData.searchInput != null && mediaCloudData.searchInput != "") {
                        (fragment.binding.noResults.root as ConstraintLayout).visibility = View.VISIBLE
                        fragment.binding.noResults.text.text =
                            fragment.getString(
                                R.string.media_cloud_no_file_found_text,
                                mediaCloudData.searchInput
                            )
                        fragment.binding.noRootFiles.root.visibility = View.GONE
                        fragment.binding.noFolderFiles.root.visibility = View.GONE
                    } else {
                        (fragment.binding.noResults.root as ConstraintLayout).visibility = View.GONE
                        if (fragment.folderId != null) {
                            fragment.binding.noFolderFiles.root.visibility = View.VISIBLE
                        } else {
                            fragment.binding.noRootFiles.root.visibility = View.VISIBLE
                        }
                    }
                } else {
                    (fragment.binding.noResults.root as ConstraintLayout).visibility = View.GONE
                    fragment.binding.noRootFiles.root.visibility = View.GONE
                    fragment.binding.noFolderFiles.root.visibility = View.GONE
                }
                // When the arguments restrict media types, the list is filtered and the
                // empty-state choice is made again on the filtered list. That second choice
                // overrides the first.
                val mediaTypeAllowed = fragment.arguments?.getStringArrayList("mediaTypeAllowed.key")
                if (!mediaTypeAllowed.isNullOrEmpty()) {
                    val displayableMediaCloudFiles = mediaCloudData.mediaCloudList.filter {
                        // Folders always pass the filter so the user can still browse into them.
                        // With allowed types ["image"], a list of one video and one folder shows
                        // only the folder. With just the video, the filtered list is empty, so an
                        // empty-state view appears even though the unfiltered list was not empty.
                        mediaTypeAllowed.contains(it.file.fileType) || it.file.fileType == "folder"
                    }
                    if (displayableMediaCloudFiles.isEmpty()) {
                        if (mediaCloudData.searchInput != null && mediaCloudData.searchInput != "") {
                            (fragment.binding.noResults.root as ConstraintLayout).visibility = View.VISIBLE
                            fragment.binding.noResults.text.text =
                                fragment.getString(
                                    R.string.media_cloud_no_file_found_text,
                                    mediaCloudData.searchInput
                                )
                            fragment.binding.noRootFiles.root.visibility = View.GONE
                            fragment.binding.noFolderFiles.root.visibility = View.GONE
                        } else {
                            (fragment.binding.noResults.root as ConstraintLayout).visibility = View.GONE
                            if (fragment.folderId != null) {
                                fragment.binding.noFolderFiles.root.visibility = View.VISIBLE
                            } else {
                                fragment.binding.noRootFiles.root.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        (fragment.binding.noResults.root as ConstraintLayout).visibility = View.GONE
                        fragment.binding.noRootFiles.root.visibility = View.GONE
                        fragment.binding.noFolderFiles.root.visibility = View.GONE
                    }
                    fragment.fileAdapter.submitList(displayableMediaCloudFiles)
                } else {
                    // With no restriction, or an empty one, the list is shown unfiltered.
                    fragment.fileAdapter.submitList(mediaCloudData.mediaCloudList)
                }
                Unit
            }

            6 -> {
                // Kind 6: true means grid mode, so the two toggle buttons are always set to
                // opposite states.
                fragment.binding.listViewButton.isChecked = !(event as Boolean)
                fragment.binding.gridViewButton.isChecked = event
                fragment.fileAdapter.gridMode = event
                // Changing gridMode leaves the list items unchanged, so a full rebind is requested
                // to redraw the existing rows in the new mode.
                fragment.fileAdapter.notifyDataSetChanged()
                Unit
            }

            7 -> {
                // Kind 7: the event is a string resource id, shown as a short Snackbar on the root
                // view.
                val messageStringRes = event as Int
                Snackbar.make(fragment.binding.rootView, messageStringRes, Snackbar.LENGTH_SHORT).show()
                Unit
            }

            8 -> {
                val handler = fragment.uiHandler
                // Kind 8: a non-empty list is submitted to the folder adapter and its list is
                // shown. An empty list only hides the view, so the adapter keeps its previous
                // items.
                val folders = event as List<Any>
                if (folders.isNotEmpty()) {
                    fragment.folderAdapter.submitList(folders)
                    fragment.binding.filesExistList.visibility = View.VISIBLE
                } else {
                    fragment.binding.filesExistList.visibility = View.GONE
                }

                /* comes in with listenForFolderStores (left out: a view model member of another version; nothing says what it asks for)
                handler
                    .apply {
                        // Drops any poll still queued on uiHandler so only one delayed request is
                        // ever pending, then asks for folder stores again 7000 ms after each list
                        // arrives. This keeps polling whether the list was empty or not.
                        removeCallbacksAndMessages(null)
                        postDelayed(
                            {
                                fragment.viewModel.listenForFolderStores()
                            },
                            7000
                        )
                    }
                */
                Unit
            }

            9 -> {
                // Kind 9: the action panel and move button appear only when the summary is visible
                // and at least one file is selected. Otherwise both are hidden, and the per-type
                // buttons keep their last state.
                val mediaCloudData = (event as DisplayableSelectedFilesActions).apply {
                    if (isVisible && countSelected > 0) {
                        fragment.binding.fileActionsLayout.visibility = View.VISIBLE
                        fragment.binding.moveFile.visibility = View.VISIBLE
                        fragment.binding.numberItemsSelected.text =
                            fragment.resources.getQuantityString(
                                R.plurals.number_of_files_selected,
                                countSelected,
                                countSelected
                            )
                        // Action icons depend on the types of the selected files
                        if ((selectedFilesTypes.size <= 50 && selectedFilesTypes.all { it == "image" }) || selectedFilesTypes.size == 1 && selectedFilesTypes.all { it == "gif" }) {
                            fragment.binding.createPostFile.visibility = View.VISIBLE
                            fragment.binding.sendPrivateMessageFile.visibility = View.VISIBLE
                            fragment.binding.sendMassMessageFile.visibility = View.VISIBLE
                            fragment.binding.postToVideoStoreFile.visibility = View.GONE
                            fragment.binding.postToAudioStore.visibility = View.GONE
                        } else if (selectedFilesTypes.size == 1 && selectedFilesTypes.all { it == "video" }) {
                            fragment.binding.createPostFile.visibility = View.VISIBLE
                            fragment.binding.sendPrivateMessageFile.visibility = View.VISIBLE
                            fragment.binding.sendMassMessageFile.visibility = View.VISIBLE
                            // A single video also gets the video store button, whose visibility
                            // comes from the show_video_store boolean resource rather than from
                            // code.
                            fragment.binding.postToVideoStoreFile.isVisible = fragment.resources.getBoolean(R.bool.show_video_store)
                            fragment.binding.postToAudioStore.visibility = View.GONE
                        } else if (selectedFilesTypes.size == 1 && selectedFilesTypes.all { it == "audio" }) {
                            fragment.binding.createPostFile.visibility = View.VISIBLE
                            fragment.binding.sendPrivateMessageFile.visibility = View.VISIBLE
                            fragment.binding.sendMassMessageFile.visibility = View.VISIBLE
                            fragment.binding.postToVideoStoreFile.visibility = View.GONE
                            // A single audio file gets the audio store button in the same way,
                            // driven by the show_audio_store boolean resource.
                            fragment.binding.postToAudioStore.isVisible = fragment.resources.getBoolean(R.bool.show_audio_store)
                        } else {
                            // Any other mix, such as two videos or an image with an audio file,
                            // hides all five action buttons.
                            fragment.binding.createPostFile.visibility = View.GONE
                            fragment.binding.sendPrivateMessageFile.visibility = View.GONE
                            fragment.binding.sendMassMessageFile.visibility = View.GONE
                            fragment.binding.postToVideoStoreFile.visibility = View.GONE
                            fragment.binding.postToAudioStore.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.fileActionsLayout.visibility = View.GONE
                        fragment.binding.moveFile.visibility = View.GONE
                    }
                }
                // The select button text is set from countSelected even while the panel is hidden.
                // If the fragment has no context, the safe calls yield null and the text is
                // cleared.
                fragment.binding.selectFileButton.text = fragment.context?.resources?.getQuantityText(
                    R.plurals.select_files_text,
                    mediaCloudData.countSelected
                )
                // A new delete listener is attached for every summary, so each click acts on the
                // latest selection data rather than an earlier one.
                fragment.binding.deleteFile.setOnClickListener(
                    ActionClickListener3(
                        12,
                        fragment,
                        mediaCloudData
                    )
                )
                Unit
            }

            10 -> {
                // Kind 10: the flags are checked in a fixed order and only the first true one
                // opens a screen; if none is set, nothing happens. Each target receives the
                // selected files, unwrapped from their display items, as a Parcelable ArrayList.
                val action = (event as MediaCloudFilesAction).apply {
                    if (createPost) {
                        val selectedFiles = mediaCloudList.map { it.file }
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            CreatePostFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList(".mediaCloudFiles.key", ArrayList(selectedFiles))
                                    putBoolean(".openFromMediaCloud.key", true)
                                }
                            },
                            "CreatePostScreen"
                        )
                    } else if (createVideoStorePost) {
                        val selectedFiles = mediaCloudList.map { it.file }
                        // The video and audio store variants reuse CreatePostFragment and differ
                        // from a plain post only by one extra flag in its arguments.
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            CreatePostFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList(".mediaCloudFiles.key", ArrayList(selectedFiles))
                                    putBoolean(".openFromMediaCloud.key", true)
                                    putBoolean(".openForVideoStore.key", true)
                                }
                            },
                            "CreatePostScreen"
                        )
                    } else if (createMessage) {
                        // Messaging goes through the followers list first, which carries the files
                        // under the same key as the post screen.
                        val followersFragment = FollowersFragment()
                        followersFragment.arguments = Bundle().apply {
                            putParcelableArrayList(
                                ".mediaCloudFiles.key",
                                ArrayList(mediaCloudList.map { it.file })
                            )
                        }
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            followersFragment,
                            "FollowersListFragment"
                        )
                    } else if (createMassMessage) {
                        // The mass message screen is built by its own factory and then pushed in
                        // the same way as the other screens.
                        MassMessageFragment.newScheduledPostDialog(mediaCloudFilesSelected = ArrayList(mediaCloudList.map { it.file }))
                            .also { dialog ->
                                FragmentNavigator.pushSlideRight(fragment, dialog, "MassMessageFragment")
                            }
                    } else if (createAudioStorePost) {
                        val selectedFiles = mediaCloudList.map { it.file }
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            CreatePostFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList(".mediaCloudFiles.key", ArrayList(selectedFiles))
                                    putBoolean(".openFromMediaCloud.key", true)
                                    putBoolean(".openForAudioStore.key", true)
                                }
                            },
                            "CreatePostScreen"
                        )
                    }
                }

                Unit
            }

            11 -> {
                // Kind 11: pops the activity's back stack up to and including the entry named
                // "MediaCloudFragment". It uses the activity's fragment manager, so the host must
                // be a BaseActivity or the cast throws.
                val model = event as DisplayableMediaCloud
                (fragment.requireActivity() as BaseActivity).supportFragmentManager.popBackStack(
                    "MediaCloudFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                Unit
            }

            12 -> {
                // Kind 12: the selected files are unwrapped from their display items and passed to
                // a dialog under ".filesSelected.key". The dialog is shown in the child fragment
                // manager.
                val selectedFilesToView = (event as DisplayableMediaCloud).mediaCloudList
                val selectedFilesToPass = selectedFilesToView.map {
                    it.file
                }
                val selectionList = ArrayList(selectedFilesToPass.map { it })
                // An empty selection returns early, so no dialog is shown.
                if (selectionList.isEmpty()) {
                    return Unit
                }
                val dialog = ErrorDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(".filesSelected.key", selectionList)
                    }
                }
                dialog.show(fragment.childFragmentManager, "move.files.dialog.fragment.tag")
            }

            else -> {
                // Any other kind handles upload progress. A null event means no upload is running
                // and hides the banner.
                val uploadProgress = event as UploadProgress?

                fragment.apply {
                    delayHandler.apply {
                        if ((null != uploadProgress)) {

                            val progress = uploadProgress.percentage
                            // Clearing delayHandler first cancels any hide posted by an earlier
                            // finished upload. Without this, a new upload's banner could be hidden
                            // 2000 ms into it.
                            removeCallbacksAndMessages(null)
                            binding.uploadProgressBanner.visibility = View.VISIBLE
                            binding.uploadProgressBar.progress = progress
                            // The file count line uses total both as the number shown and to pick
                            // the plural form.
                            binding.uploadProgressFileCount.text = resources.getQuantityString(
                                R.plurals.media_cloud_upload_file_count,
                                uploadProgress.total,
                                uploadProgress.total
                            )

                            // At 100 or more the bar turns green, the done text shows, and the
                            // banner hides itself 2000 ms later with the bar reset to 0. For
                            // example, 40 shows the uploading text with 40 in the primary colour,
                            // while 100 starts the delayed hide.
                            if (progress >= 100) {
                                binding.uploadProgressLabel.text =
                                    getString(R.string.media_cloud_upload_done_text)
                                binding.uploadProgressBar.setIndicatorColor(
                                    ContextCompat.getColor(requireContext(), R.color.message_price_green)
                                )
                                postDelayed(
                                    {
                                        binding.uploadProgressBanner.visibility = View.GONE
                                        binding.uploadProgressBar.progress = 0
                                    },
                                    2000L
                                )
                            } else {
                                binding.uploadProgressLabel.text =
                                    getString(R.string.media_cloud_uploading_text, progress)
                                binding.uploadProgressBar.setIndicatorColor(
                                    ContextCompat.getColor(requireContext(), R.color.app_primary_color)
                                )
                            }
                        } else {
                            // A null event hides the banner at once but leaves any queued hide in
                            // place; that hide then only repeats the hiding and resets the bar.
                            binding.uploadProgressBanner.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
