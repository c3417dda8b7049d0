/*
 * Handles clicks on media cloud screen controls, choosing the action by the id given at
 * construction. Most ids read the current media cloud from the fragment's view model, keep the
 * files marked selected, and send them onward: as a MediaCloudFilesAction through the snackbar
 * channel, as a loading event, or as a delete result. Other ids navigate back, switch and persist
 * the view mode, open the filter or new-folder dialogs, or start a file pick after a permission
 * check. Listeners share no state beyond the fragment they hold.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud;
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile;
import com.valvodor.loyalfanscreator.model.view.mediacloud.MediaCloudFilesAction;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Listener for click events
 */
/** @noinspection ALL*/
public final class MediaCloudClickListener2 implements View.OnClickListener{

    /**
     * Selects the branch in onClick; ids 0 to 13 have their own cases, and every other value,
     * negative ones included, falls to the default delete branch.
     */
    public final int id;

    /**
     * All actions go through this fragment's view model, arguments, fragment managers and result
     * launchers.
     */
    public final MediaCloudFragment fragment;

    public MediaCloudClickListener2(MediaCloudFragment mediaCloudFragment, int id) {
        this.id = id;
        this.fragment = mediaCloudFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
            // Ids 0 and 7 both only pop the parent fragment manager's back stack.
            case 7:
                fragment.getParentFragmentManager().popBackStack();
                return;
            case 1: {
                MediaCloudViewModel mediaCloudViewModel = fragment.getViewModel();
                DisplayableMediaCloud mediaCloud = mediaCloudViewModel.getMediaCloud().getValue();
                // A missing media cloud value is treated as an empty list, so an action with no
                // files is still sent.
                List<DisplayableMediaCloudFile> mediaCloudList = mediaCloud != null ? mediaCloud.getMediaCloudList() : null;
                if (mediaCloudList == null) {
                    mediaCloudList = CollectionsKt.emptyList();
                }
                List selectedMediaList = new ArrayList();
                for (Object element : mediaCloudList) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedMediaList.add(element);
                    }
                }
                // Cases 1, 9, 10, 11 and 12 differ only in which of the five flags is true: the
                // fifth for 1, the first for 9, the fourth for 10, the second for 11 and the third
                // for 12.
                MediaCloudFilesAction actionEvent = new MediaCloudFilesAction(
                        selectedMediaList,
                        false,
                        false,
                        false,
                        false,
                        true);
                mediaCloudViewModel.getMutableSnackbar().send(actionEvent);
                // The files are gathered before deselectAll runs, so the action keeps the
                // selection as it stood at the click.
                fragment.getViewModel().deselectAll();
                return;
            }
            case 2: {
                MediaCloudViewModel mediaCloudViewModel = fragment.getViewModel();
                // Cases 2 and 3 mirror each other: each sets the view state and stores the same
                // Boolean under key.viewstate.mediacloud, using apply, which writes to disk in the
                // background.
                mediaCloudViewModel.getMutableViewState().setValue(Boolean.TRUE);
                mediaCloudViewModel.getDispatcher().preferences.edit().putBoolean("key.viewstate.mediacloud", true).apply();
                return;
            }
            case 3: {
                MediaCloudViewModel viewModel = fragment.getViewModel();
                viewModel.getMutableViewState().setValue(Boolean.FALSE);
                viewModel.getDispatcher().preferences.edit().putBoolean("key.viewstate.mediacloud", false).apply();
                return;
            }
            case 4: {
                // The current filter reaches the dialog as a Serializable argument under
                // selectedFilter.keys, so MediaCloudFilters must be serializable.
                MediaCloudFilters selectedFilter = fragment.getViewModel().getMediaCloudFilter();
                MediaCloudFiltersDialogFragment filterDialog = new MediaCloudFiltersDialogFragment();
                Bundle filterBundle = new Bundle();
                filterBundle.putSerializable("selectedFilter.keys", selectedFilter);
                filterDialog.setArguments(filterBundle);
                // The dialog is attached to the child fragment manager under
                // filters.picker.dialog.tag.
                filterDialog.show(fragment.getChildFragmentManager(), "filters.picker.dialog.tag");
                return;
            }
            case 5: {
                String folderId = fragment.getFolderId();
                MediaCloudFolderNameDialog dialogFragment = new MediaCloudFolderNameDialog();
                Bundle bundleData = new Bundle();
                // The folder id is handed to the dialog under .folderId.key, and the dialog is
                // shown on the child fragment manager with its own tag.
                bundleData.putString(".folderId.key", folderId);
                dialogFragment.setArguments(bundleData);
                dialogFragment.show(fragment.getChildFragmentManager(), "create.new.folder.dialog.tag");
                return;
            }
            case 6: {

                String[] filePermissions;
                // API 33 (TIRAMISU) and later check the three per-media read permissions; older
                // versions check READ_EXTERNAL_STORAGE alone.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    filePermissions = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                } else {
                    filePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                }

                boolean needsPermission = FragmentPermissionsKt.shouldRequestPermissions(fragment, filePermissions);
                if (needsPermission) {
                    fragment.getSecondResultLauncher().launch(filePermissions);
                } else {

                    fragment.getResultLauncher().launch((new String[]{"*/*"}));
                }
                return;
            }
            case 8:
                // Id 8 only clears the selection and sends nothing.
                fragment.getViewModel().deselectAll();
                return;
            case 9: {
                MediaCloudViewModel mediaCloudViewModel = fragment.getViewModel();
                DisplayableMediaCloud mediaCloudList = mediaCloudViewModel.getMediaCloud().getValue();
                // Cases 9 to 12 repeat case 1's gathering step: a null media cloud means an empty
                // list, and only files whose isSelected is true are kept, in their original order.
                List<DisplayableMediaCloudFile> selectedMedia = mediaCloudList != null ? mediaCloudList.getMediaCloudList() : null;
                if (selectedMedia == null) {
                    selectedMedia = CollectionsKt.emptyList();
                }
                List selectedMediaList = new ArrayList();
                for (Object element : selectedMedia) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedMediaList.add(element);
                    }
                }
                MediaCloudFilesAction actionEvent = new MediaCloudFilesAction(
                        selectedMediaList,
                        true,
                        false,
                        false,
                        false,
                        false);
                mediaCloudViewModel.getMutableSnackbar().send(actionEvent);

                fragment.getViewModel().deselectAll();
                return;
            }
            case 10: {
                MediaCloudViewModel mediaCloudViewModel = fragment.getViewModel();
                DisplayableMediaCloud mediaCloudList = mediaCloudViewModel.getMediaCloud().getValue();
                List<DisplayableMediaCloudFile> mediaCollection = mediaCloudList != null ? mediaCloudList.getMediaCloudList() : null;
                if (mediaCollection == null) {
                    mediaCollection = CollectionsKt.emptyList();
                }
                List selectedMedia = new ArrayList();
                for (Object element : mediaCollection) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedMedia.add(element);
                    }
                }
                MediaCloudFilesAction actionEvent = new MediaCloudFilesAction(
                        selectedMedia,
                        false,
                        false,
                        false,
                        true,
                        false);
                mediaCloudViewModel.getMutableSnackbar().send(actionEvent);
                fragment.getViewModel().deselectAll();
                return;
            }
            case 11: {
                MediaCloudViewModel mediaCloudViewModel = fragment.getViewModel();
                DisplayableMediaCloud mediaCloudList = mediaCloudViewModel.getMediaCloud().getValue();
                List<DisplayableMediaCloudFile> collection = mediaCloudList != null ? mediaCloudList.getMediaCloudList() : null;
                if (collection == null) {
                    collection = CollectionsKt.emptyList();
                }
                List selectedMediaList = new ArrayList();
                for (Object element : collection) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedMediaList.add(element);
                    }
                }
                MediaCloudFilesAction actionEvent = new MediaCloudFilesAction(
                        selectedMediaList,
                        false,
                        true,
                        false,
                        false,
                        false);
                mediaCloudViewModel.getMutableSnackbar().send(actionEvent);
                fragment.getViewModel().deselectAll();
                return;
            }
            case 12: {
                MediaCloudViewModel mediaCloudViewModel = fragment.getViewModel();
                DisplayableMediaCloud displayableMediaCloud = mediaCloudViewModel.getMediaCloud().getValue();
                List<DisplayableMediaCloudFile> mediaFileList = displayableMediaCloud != null ? displayableMediaCloud.getMediaCloudList() : null;
                if (mediaFileList == null) {
                    mediaFileList = CollectionsKt.emptyList();
                }
                List<DisplayableMediaCloudFile> selectedFile = new ArrayList<>();
                for (Object element : mediaFileList) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedFile.add((DisplayableMediaCloudFile) element);
                    }
                }
                MediaCloudFilesAction actionEvent = new MediaCloudFilesAction(
                        selectedFile,
                        false,
                        false,
                        true,
                        false,
                        false);
                mediaCloudViewModel.getMutableSnackbar().send(actionEvent);

                fragment.getViewModel().deselectAll();
                return;
            }
            case 13: {
                MediaCloudViewModel viewModel = fragment.getViewModel();
                BaseBundle bundle = fragment.getArguments();
                // Each flag defaults to false, and the tag to null, when the fragment has no
                // arguments; the arguments are fetched anew for each key.
                boolean isCoverSelection = bundle != null ? bundle.getBoolean("coverSelection.key", false) : false;
                BaseBundle bundle2 = fragment.getArguments();
                boolean isTrailerSelection = bundle2 != null ? bundle2.getBoolean("trailerSelection.key", false) : false;
                BaseBundle bundle3 = fragment.getArguments();
                boolean isPreviewSelection = bundle3 != null ? bundle3.getBoolean("audioPreviewSelection.key", false) : false;
                BaseBundle bundle4 = fragment.getArguments();
                boolean isPreviewCoverSelection = bundle4 != null ? bundle4.getBoolean("audioCoverSelection.key", false) : false;
                BaseBundle bundle5 = fragment.getArguments();
                String tag = bundle5 != null ? bundle5.getString("tag.key") : null;
                // In this case the uploader's subjects are the only receivers of the chosen file
                // or files; which subject receives them depends on the flags below.
                MediaUploader mediaUploader = viewModel.getMediaCloudConfig();
                DisplayableMediaCloud mediaCloudList = viewModel.getMediaCloud().getValue();
                List<DisplayableMediaCloudFile> mediaItems = mediaCloudList != null ? mediaCloudList.getMediaCloudList() : null;
                if (mediaItems == null) {
                    mediaItems = CollectionsKt.emptyList();
                }

                List selectedMediaList = new ArrayList();
                for (Object element : mediaItems) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedMediaList.add(element);

                    }
                }
                DisplayableMediaCloud mediaCloud = new DisplayableMediaCloud(selectedMediaList, null, null);
                // The loading event with the selected files is sent before any check, so it goes
                // out even when the method returns early below.
                viewModel.getMutableLoadingEvent().send(mediaCloud);
                // A single-file mode with nothing selected stops here; with no flag set, an empty
                // selection still emits an empty TaggedMedia list below.
                if (CollectionsKt.firstOrNull(selectedMediaList) == null && (isCoverSelection || isTrailerSelection || isPreviewSelection || isPreviewCoverSelection)) {
                    return;
                }

                // The flags are checked in a fixed order (cover, trailer, audio preview, audio
                // cover), so only the first one set counts, and single-file modes take just the
                // first selected file. Example: cover and trailer both set with three files
                // selected sends only the first file, with the tag, to coverSubject.
                if (isCoverSelection) {
                    MediaCloudFile mediaCloudFile = ((DisplayableMediaCloudFile) CollectionsKt.firstOrNull(selectedMediaList)).getFile();
                    TaggedMedia tagMediaCover = new TaggedMedia(mediaCloudFile, tag);
                    mediaUploader.coverSubject.onNext(tagMediaCover);
                } else if (isTrailerSelection) {
                    MediaCloudFile mediaCloudFile = ((DisplayableMediaCloudFile) CollectionsKt.firstOrNull(selectedMediaList)).getFile();
                    mediaUploader.trailerSubject.onNext(mediaCloudFile);
                } else if (isPreviewSelection) {
                    MediaCloudFile mediaCloudFile = ((DisplayableMediaCloudFile) CollectionsKt.firstOrNull(selectedMediaList)).getFile();
                    mediaUploader.audioPreviewSubject.onNext(mediaCloudFile);
                } else if (isPreviewCoverSelection) {
                    MediaCloudFile mediaCloudFile = ((DisplayableMediaCloudFile) CollectionsKt.firstOrNull(selectedMediaList)).getFile();
                    mediaUploader.audioCoverSubject.onNext(mediaCloudFile);
                } else {
                    // collectionSizeOrDefault returns the selection's size here, since the
                    // selection is a collection, so the list is sized to fit every file.
                    List<MediaCloudFile> filesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedMediaList, 10));
                    for (Object selected : selectedMediaList) {
                        filesList.add(((DisplayableMediaCloudFile) selected).getFile());
                    }
                    TaggedMedia taggedMedia = new TaggedMedia(filesList, tag);
                    mediaUploader.filesSubject.onNext(taggedMedia);
                }
                // Unlike the other selection cases, this one leaves the selection in place.
                return;
            }
            default: {

                // The selected files are wrapped in a DisplayableMediaCloud with null second and
                // third fields, sent through the delete result channel, and only then deselected.
                MediaCloudViewModel viewModel = fragment.getViewModel();
                DisplayableMediaCloud mediaCloudListItems = viewModel.getMediaCloud().getValue();
                List<DisplayableMediaCloudFile> paymentItems = mediaCloudListItems != null ? mediaCloudListItems.getMediaCloudList() : null;
                if (paymentItems == null) {
                    paymentItems = CollectionsKt.emptyList();
                }
                List selectedMediaListPayment = new ArrayList();
                for (Object element : paymentItems) {
                    if (((DisplayableMediaCloudFile) element).isSelected()) {
                        selectedMediaListPayment.add(element);
                    }
                }
                DisplayableMediaCloud paymentMediaCloudList = new DisplayableMediaCloud(selectedMediaListPayment, null, null);
                viewModel.getMutableDeleteResult().send(paymentMediaCloudList);

                fragment.getViewModel().deselectAll();
                return;
            }
        }
    }
}
