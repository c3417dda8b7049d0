package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.room.RoomDatabase;

import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryBody;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryGradientOverlayData;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryStickerPositioningData;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryStickerVideoTarget;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryVideoData;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app database's (LFDatabase) last data source; it owns no table of its own. As the create-story screen's
 * repository (ServiceProvider.createCameraOwner) it also holds the stories API (source), the media uploader (store)
 * and the editor's pipeline (support), and creates a story: its pictures are uploaded, then the story is created
 * from the uploaded names.
 */
public final class CameraOwner {
    public final RoomDatabase database;
    public CreateStoryApi source;
    public MessageRepository store;
    public PipelineHolder support;

    public CameraOwner(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Uploads the story's picture (and, over a video, the overlays' picture), then creates the story; a created story
     * is announced on the editor's pipeline (a CreateStoryEvent) and the call answers the backend's success flag.
     */
    public AccountSession createStory(CreateStoryRequest request) {
        Single<UploadOverlaysResult> uploads = request.getOverlayBitmap() == null
                ? upload(request.getBitmap()).map(cover -> new UploadOverlaysResult(cover, null))
                : Single.zip(upload(request.getBitmap()), upload(request.getOverlayBitmap()), UploadOverlaysResult::new);
        return new AccountSession(uploads, (UploadOverlaysResult result) -> create(request, result), 0);
    }

    private Single<Object> create(CreateStoryRequest request, UploadOverlaysResult result) {
        List<CreateStoryStickerPositioningData> stickers = new ArrayList<>();
        for (StickerPositionParam sticker : request.getStickers()) {
            stickers.add(new CreateStoryStickerPositioningData(sticker.getX(), sticker.getY(), sticker.getWidth(),
                    sticker.getHeight(), sticker.getRotation(), new CreateStoryStickerVideoTarget("video", sticker.getVideoId())));
        }
        Single<com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryResponse> call;
        if ("video".equals(request.getType())) {
            List<CreateStoryGradientOverlayData> overlays = new ArrayList<>();
            GradientOverlay overlay = request.getOverlay();
            if (overlay != null) {
                overlays.add(new CreateStoryGradientOverlayData(overlay.getStartColor(), overlay.getEndColor(),
                        overlay.getRotation(), overlay.getAlpha()));
            }
            // "MC" marks a video from the media cloud, and "UPL" marks any other video.
            CreateStoryVideoData video = new CreateStoryVideoData(request.getSideData(),
                    request.isFromMediaCloud() ? "MC" : "UPL", request.getFileId());
            call = source.createStoryVideo(new CreateStoryBody(result.getCoverFilename(), "video",
                    result.getOverlayFilename(), overlays, stickers, video));
        } else {
            call = source.createStory(new CreateStoryBody(result.getCoverFilename(), request.getType(), null, null,
                    stickers, null));
        }
        return call.map(response -> {
            if (response.getSuccess()) {
                support.inputBuffer.onNext(new CreateStoryEvent(true, false));
            }
            return (Object) response.getSuccess();
        });
    }

    /** Writes bitmap to a file of the app's cache and uploads it to the media storage; answers the stored name. */
    private Single<String> upload(Bitmap bitmap) {
        return Single.defer(() -> {
            String fileName = UUID.randomUUID() + ".jpg";
            File file = new File(store.context.getCacheDir(), fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Uri uri = Uri.fromFile(file);
            UploadMonitor monitor = new UploadMonitor(store.startUpload(uri, fileName, false), () -> store.cancelUpload(uri));
            return monitor.withListener(new UploadCompletion(fileName))
                    .filter(progress -> progress instanceof UploadMediaProgress.UploadMediaSuccess
                            || progress instanceof UploadMediaProgress.UploadMediaFailed
                            || progress instanceof UploadMediaProgress.UploadMediaCanceled)
                    .firstOrError()
                    .map(progress -> {
                        if (!(progress instanceof UploadMediaProgress.UploadMediaSuccess)) {
                            throw new Exception("The story's picture could not be uploaded");
                        }
                        return ((UploadMediaProgress.UploadMediaSuccess) progress).getFilename();
                    });
        });
    }
}
