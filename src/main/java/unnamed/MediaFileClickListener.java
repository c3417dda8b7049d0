/*
 * Click handler for a media cloud file action sheet. On click it notifies the fragment's listener
 * about the stored file, choosing the listener method by variant, and then dismisses the
 * fragment's dialog. The listener is read from the fragment at click time and may be null; in that
 * case only the dismissal happens.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;

/**
 * The variant is the sheet's action code: 0 move, 1 video store, 2 private message, 3 mass message,
 * 4 rename, 5 create post, 6 delete, any other value audio store; each calls its MediaCloudListener
 * member.
 */
public final class MediaFileClickListener implements View.OnClickListener {
    public final int variant;
    public final MediaCloudFileActionsDialogFragment fragment;
    /**
     * The file that every branch passes to the listener; it is fixed at construction.
     */
    public final MediaCloudFile file;

    public MediaFileClickListener(MediaCloudFileActionsDialogFragment mediaCloudFileActionsDialogFragment, MediaCloudFile mediaCloudFile, int variant) {
        this.variant = variant;
        this.fragment = mediaCloudFileActionsDialogFragment;
        this.file = mediaCloudFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog;
        // Maps variant to listener method: 0 onFileSelected, 1 onFileUploaded, 2 onFileCancelled,
        // 3 onFileRemoved, 4 onFileDeleted, 5 onFileFailed, 6 onFileRenamed, and any other value
        // onFileChanged.
        switch (this.variant) {
            case 0: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileSelected(this.file);
                }
                // When getDialog returns null, onClick returns after the listener call and nothing
                // is dismissed.
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                // A branch reaches this break only with a non-null dialog, so the shared dismiss
                // below never sees null.
                break;
            }
            case 1: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileUploaded(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 2: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileCancelled(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 3: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileRemoved(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 4: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileDeleted(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 5: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileFailed(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
            case 6: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileRenamed(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
            default: {
                MediaCloudListener listener = this.fragment.callback;
                if (listener != null) {
                    listener.onFileChanged(this.file);
                }
                dialog = this.fragment.getDialog();
                if (dialog == null) {
                    return;
                }
                break;
            }
        }
        // Dismissal comes after the listener call, so the listener runs while the sheet is still
        // showing.
        dialog.dismiss();
    }
}
