/*
 * Rx Consumer that forwards media upload progress events for one attachment to the worker's upload
 * progress tracker. An update reports the event's percentage, success reports 100 and failure
 * reports 0, each with the attachment's current URI. Any other event type is ignored.
 */
package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.utils.worker.UploadOfflinePostsWorker;

import io.reactivex.rxjava3.functions.Consumer;

public final class UploadProgressConsumer implements Consumer<Object> {
    public UploadProgressConsumer(UploadOfflinePostsWorker worker, int index, MediaItem3 mediaLocalAttachment) {
        this.worker = worker;
        this.index = index;
        uriSupplier = mediaLocalAttachment;
    }


   @Override
   public final void accept(Object value) {
      // A value that is not an UploadMediaProgress throws ClassCastException here.
      UploadMediaProgress progress = (UploadMediaProgress)value;
      UploadProgressTracker progressTracker = worker.getUploadPostWithMediaBehavior();
      if (progress instanceof UploadMediaProgress.UploadMediaUpdate) {
         // The URI is read from the attachment at each event, not captured at construction.
         Uri uri = uriSupplier.getMediaUri();
         progressTracker.updateProgress(index, ((UploadMediaProgress.UploadMediaUpdate)progress).getProgress(), uri);
      } else if (progress instanceof UploadMediaProgress.UploadMediaSuccess) {
         progressTracker.updateProgress(index, 100, uriSupplier.getMediaUri());
      } else {
         if (progress instanceof UploadMediaProgress.UploadMediaFailed) {
            progressTracker.updateProgress(index, 0, uriSupplier.getMediaUri());
         }

      }
   }

   public final UploadOfflinePostsWorker worker;
   /**
    * Passed unchanged as the position argument to every tracker update.
    */
   public final int index;
   public final MediaItem3 uriSupplier;
}
