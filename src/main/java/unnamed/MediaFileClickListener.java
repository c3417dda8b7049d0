package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;

/**
 * The variant picks the action: 0 open, 1 rename, 2 move, 3 copy, 4 share, 5 download, 6 show
 * info, and any other value delete.
 */
public final class MediaFileClickListener implements View.OnClickListener {
    public final int variant;
    public final MediaCloudFileActionsDialogFragment fragment;
    public final MediaCloudFile file;

    public MediaFileClickListener(MediaCloudFileActionsDialogFragment mediaCloudFileActionsDialogFragment, MediaCloudFile mediaCloudFile, int variant) {
        this.variant = variant;
        this.fragment = mediaCloudFileActionsDialogFragment;
        this.file = mediaCloudFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog;
        switch (this.variant) {
            case 0: {
                // With no callback set, no action runs, but the dialog is still dismissed.
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onOpenFile(this.file);
                }
                dialog = this.fragment.dialog;
                // A null dialog ends the click here, so nothing is dismissed.
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 1: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onRenameFile(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 2: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onMoveFile(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 3: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onCopyFile(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 4: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onShareFile(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 5: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onDownloadFile(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 6: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onShowFileInfo(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
            default: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onDeleteFile(this.file);
                }
                dialog = this.fragment.dialog;
                if (dialog == null) {
                    return;
                }
                break;
            }
        }
        // Dismissed only after the callback has run, so the callback runs while the dialog is
        // still shown.
        dialog.dismiss();
    }
}
