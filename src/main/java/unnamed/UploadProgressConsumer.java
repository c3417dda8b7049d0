package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

public final class UploadProgressConsumer implements Action {
    public UploadProgressConsumer(UploadOfflinePostsWorker worker, int index, LocalMediaAttachment mediaLocalAttachment) {
        this.worker = worker;
        this.index = index;
        uriSupplier = mediaLocalAttachment;
    }


   /**
    * The value must be an UploadMediaProgress. Subtypes other than update, success and failed
    * report nothing.
    */
   @Override
   public final void accept(Object value) {
      UploadMediaProgress progress = (UploadMediaProgress)value;
      UploadProgressTracker progressTracker = worker.uploadPostWithMediaBehavior;
      if (progress instanceof UploadMediaProgress.UploadMediaUpdate) {
         Uri uri = uriSupplier.getUri();
         progressTracker.updateProgress(index, ((UploadMediaProgress.UploadMediaUpdate)progress).getProgress(), uri);
      } else if (progress instanceof UploadMediaProgress.UploadMediaSuccess) {
         // Success always reports 100, whatever the last update reported.
         progressTracker.updateProgress(index, 100, uriSupplier.getUri());
      } else {
         if (progress instanceof UploadMediaProgress.UploadMediaFailed) {
            // Failure resets the reported progress for this index to 0.
            progressTracker.updateProgress(index, 0, uriSupplier.getUri());
         }

      }
   }

   public final UploadOfflinePostsWorker worker;
   public final int index;
   public final LocalMediaAttachment uriSupplier;
}
