/*
 * Tracks multi-file uploads by id. prepareUpload records each URI's byte size with a fresh
 * progress entry and the summed total. updateProgress then stores one URI's percent, recomputes
 * the overall percent weighted by file size, and publishes it with the id on progressSubject. Both
 * methods share the uploads map, so an id must be prepared before its updates; otherwise
 * updateProgress returns without publishing.
 */
package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UploadProgressTracker {

    /**
     * Keyed by upload id in insertion order. Preparing an id again replaces its earlier entry and
     * all its progress.
     */
    public final LinkedHashMap<Integer, UploadInProgress> uploads = new LinkedHashMap<>();
    public final EventSubject progressSubject = new EventSubject();
    public final EventSubject eventSubject = new EventSubject();
    public final AndroidResourceHelper resourceResolver;

    public UploadProgressTracker(AndroidResourceHelper androidResourceResolver) {
        this.resourceResolver = androidResourceResolver;
    }

    public final void prepareUpload(int id, String title, List<? extends Uri> mediaUris, boolean enableScheduling, boolean mixedMedia) {
        Intrinsics.checkNotNullParameter(title, "title");
        // One entry per distinct URI in list order. A URI listed twice keeps a single entry, but
        // its size is added to the total twice.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        AppLogger.instance.log(Intrinsics.stringPlus("---> prepare upload: ", Integer.valueOf(id)));
        long totalSize = 0L;
        for (Uri uri : mediaUris) {
            long size = this.resourceResolver.getFileSize(uri);
            AppLogger.instance.log(Intrinsics.stringPlus("---> size " + size + " for uri: ", uri));
            linkedHashMap.put(uri, new MediaUploadProgress(size));
            totalSize += size;
        }
        this.uploads.put(Integer.valueOf(id), new UploadInProgress(totalSize, linkedHashMap, title, enableScheduling, mixedMedia));
    }

    public final void updateProgress(int id, int progress, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        AppLogger.instance.log(Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus("---> progress update: ", Integer.valueOf(id)), " :: "), Integer.valueOf(progress)), " :: ") + uri);
        UploadInProgress uploadInProgress = this.uploads.get(Integer.valueOf(id));
        // An unknown id is dropped without logging further or publishing.
        if (uploadInProgress == null) {
            return;
        }
        MediaUploadProgress percentProgress = (MediaUploadProgress) uploadInProgress.getMediaProgress().get(uri);
        if (percentProgress != null) {
            percentProgress.progress = progress;
        }
        // The uri must have been prepared for this id; otherwise percentProgress is null and this
        // throws NullPointerException. progress is stored as given, with no range check.
        percentProgress.getClass();
        ((LinkedHashMap) uploadInProgress.getMediaProgress()).put(uri, percentProgress);
        int totalProgress = 0;
        UploadInProgress uploadInProgress2 = uploads.get(Integer.valueOf(id));
        if (uploadInProgress2 != null) {
            long totalSize = uploadInProgress2.getTotalSize();
            AppLogger.instance.log("---> post upload progress " + id + " :: total size : " + totalSize);
            Iterator it = uploadInProgress2.getMediaProgress().entrySet().iterator();
            long weightedBytes = 0L;
            while (it.hasNext()) {
                Map.Entry mediaProgress = (Map.Entry) it.next();
                // Each file counts by its share of the total bytes. With 300 and 100 bytes at 50
                // and 100 percent, the shares are 0.75 and 0.25, and 37.5 + 25 = 62.5 becomes 62.
                double share = (double) ((MediaUploadProgress) mediaProgress.getValue()).size / totalSize;
                // Used only for the log line; the published total comes from weightedBytes.
                double weighted = ((MediaUploadProgress) mediaProgress.getValue()).progress / 100.0f * share * 100.0d;
                // The total is truncated once, over all files, so a finished upload reaches 100.
                // When totalSize is 0, the total is 0.
                weightedBytes += ((MediaUploadProgress) mediaProgress.getValue()).size * ((MediaUploadProgress) mediaProgress.getValue()).progress;
                AppLogger.instance.log("---> uris: " + mediaProgress.getValue() + " :: " + share + " :: " + weighted);
            }
            totalProgress = totalSize > 0 ? (int) (weightedBytes / totalSize) : 0;
        }
        AppLogger logger = AppLogger.instance;
        StringBuilder append = new StringBuilder().append("---> post total progress ").append(id).append(" :: ");
        StringBuilder mediaProgress2 = append;
        mediaProgress2.append(totalProgress);
        logger.log(mediaProgress2.toString());
        // Publishes on every accepted update, even when the total has not changed since the last
        // event.
        this.progressSubject.onNext(new UploadProgressEvent(id, totalProgress));
    }
}
