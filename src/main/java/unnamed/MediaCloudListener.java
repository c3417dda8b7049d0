/*
 * Callback contract with one method per file event, each receiving the affected MediaCloudFile; an
 * implementer must supply all eight methods.
 */
package unnamed;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;

public interface MediaCloudListener {
    public void onFileDeleted(MediaCloudFile file);

    public void onFileUploaded(MediaCloudFile file);

    public void onFileFailed(MediaCloudFile file);

    public void onFileCancelled(MediaCloudFile file);

    public void onFileSelected(MediaCloudFile file);

    public void onFileRemoved(MediaCloudFile file);

    public void onFileRenamed(MediaCloudFile file);

    public void onFileChanged(MediaCloudFile file);
}
