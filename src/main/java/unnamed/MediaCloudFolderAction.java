/*
 * A callback run with a Boolean that refreshes media-cloud folder state in the view model; which
 * constructor is used sets the mode. Mode 0 (folderId passed first) signals a change for the
 * target folder and for the first selected file's parent folder, then posts true to moveEvents.
 * Mode 1 (list passed first) turns loading on and requests the folder's files. It passes the
 * mapped page and the selection to onFoldersLoaded, then signals a change for the folder.
 */
package unnamed;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MediaCloudFolderAction implements Function1<Object, Unit> {
    public final int mode;
    public final String folderId;
    public final List selectedMedia;
    public final MediaCloudFoldersViewModel viewModel;

    public MediaCloudFolderAction(MediaCloudFoldersViewModel mediaCloudFoldersViewModel, String folderId, List selectedMedia) {
        this.mode = 0;
        this.viewModel = mediaCloudFoldersViewModel;
        this.folderId = folderId;
        this.selectedMedia = selectedMedia;
    }

    @Override
    public final Unit invoke(Object obj) {
        ((Boolean) obj).getClass();
        MediaCloudFoldersViewModel mediaCloudFoldersViewModel = this.viewModel;
        List selectedMedia = this.selectedMedia;
        String folderId = this.folderId;
        switch (this.mode) {
            case 0: {
                StreamHolder folderStore = mediaCloudFoldersViewModel.folderStore;
                folderStore.slotOne.onNext(new MediaCloudChanged(folderId));
                // firstOrNull gives null for an empty selection, so this path needs at least one
                // selected file; a file with no parent maps to folder "0".
                String parentId = ((MediaCloudFile) CollectionsKt.firstOrNull(selectedMedia)).getParentId();
                String parentFolderId = parentId == null ? "0" : parentId;
                folderStore.slotOne.onNext(new MediaCloudChanged(parentFolderId));
                mediaCloudFoldersViewModel.moveEvents.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                mediaCloudFoldersViewModel.setLoading(true);
                VideoStoreApi2 videoStoreApi2 = mediaCloudFoldersViewModel.folderApi;
                videoStoreApi2.getClass();
                // Passes 10, true and null as the other request arguments.
                Single filesCall = videoStoreApi2.api.listMediaCloudFiles(folderId, 10, true, null);
                Single mappedCall = filesCall.map(ResponseMapper5.mediaCloudFilesPageMapper);
                // The folder's first page goes into the list (SwitchLambda2 case 18's work, onFoldersLoaded).
                FoldersUpdateHandler foldersUpdateHandler = new FoldersUpdateHandler(mediaCloudFoldersViewModel, 3);
                mediaCloudFoldersViewModel.subscribeWithResult(mappedCall, page -> {
                    mediaCloudFoldersViewModel.onFoldersLoaded((FolderResult) page, selectedMedia);
                    return Unit.INSTANCE;
                }, foldersUpdateHandler);
                // This change signal is sent once subscribeWithResult returns, not from the page
                // callback.
                mediaCloudFoldersViewModel.folderStore.slotOne.onNext(new MediaCloudChanged(folderId));
                return Unit.INSTANCE;
            }
        }
    }

    public MediaCloudFolderAction(MediaCloudFoldersViewModel mediaCloudFoldersViewModel, List selectedMedia, String folderId) {
        this.mode = 1;
        this.viewModel = mediaCloudFoldersViewModel;
        this.selectedMedia = selectedMedia;
        this.folderId = folderId;
    }
}
