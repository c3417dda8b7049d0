/*
 * Turns the prepared story data emitted by an RxJava stream into a story-creation request and
 * starts it through the view model. The media type saved in the view model's SavedStateHandle
 * selects one of three branches. Each branch maps the prepared stickers to percentage form and
 * gathers the file id, side data and overlays it needs from the saved state. It then passes the
 * request to the repository's createStory and subscribes to the result with a branch-specific
 * success function and a shared error logger. An unrecognised media type creates nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel;
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryVideoSideData;
import com.valvodor.loyalfanscreator.medialib.model.VideoSideData;

import androidx.lifecycle.SavedStateHandle;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class CreateStoryConsumer implements Consumer<Object> {
    /**
     * Source of the view model, which is looked up on every accept call rather than kept.
     */
    public final StoryStyleFragment fragment;

    public CreateStoryConsumer(StoryStyleFragment storyStyleFragment) {
        this.fragment = storyStyleFragment;
    }

    @Override
    public final void accept(Object value) {
        CreateStoryPreparedData createStoryPreparedData = (CreateStoryPreparedData) value;
        CreateStoryViewModel createStoryViewModel = (CreateStoryViewModel) this.fragment.getViewModel();
        CameraOwner storyRepository = createStoryViewModel.storyRepository;
        CreateStoryPreparedOverlay createStoryPreparedOverlay = createStoryPreparedData.gradientOverlay;
        Iterable<PreparedSticker> stickers = createStoryPreparedData.stickers;
        SavedStateHandle savedStateHandle = createStoryViewModel.settings;
        // The media type must be present, because a missing value makes the hashCode call below
        // throw NullPointerException.
        String mediaType = (String) savedStateHandle.get(".MediaType.key");
        int hashCode = mediaType.hashCode();
        GradientOverlay overlay = null;
        // Dispatch compares the string's hash first and then confirms with equals, so a different
        // string that shares a hash falls through without a request.
        if (hashCode != 102340) {
            if (hashCode != 100313435) {
                if (hashCode == 112202875 && mediaType.equals("video")) {
                    AppLogger.Companion.info("create story Video");
                    Bitmap bitmap = createStoryPreparedData.bitmap;
                    String videoFileId = (String) savedStateHandle.get(".videoFileId.key");
                    // A missing video file id becomes an empty string rather than null in the
                    // request.
                    if (videoFileId == null) {
                        videoFileId = "";
                    }
                    // The list is presized to the sticker count when stickers is a Collection,
                    // otherwise to 10, and it keeps the sticker order.
                    ArrayList stickerPercentages = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                    Iterator<PreparedSticker> stickerIterator = stickers.iterator();
                    while (stickerIterator.hasNext()) {
                        stickerPercentages.add(stickerIterator.next().toPercentages());
                    }
                    Bitmap overlayBitmap = createStoryPreparedData.overlayBitmap;
                    VideoSideData videoSideData = (VideoSideData) savedStateHandle.get(".videoSideData.key");
                    // Side data is copied into the library's own model only when it was saved;
                    // without it the request carries null.
                    CreateStoryVideoSideData sideData = videoSideData != null
                            ? new CreateStoryVideoSideData(videoSideData.getVideoWidth(), videoSideData.getVideoHeight(), videoSideData.getVideoRotation(), videoSideData.getVideoOrientation())
                            : null;
                    if (createStoryPreparedOverlay != null) {
                        String startColor = createStoryPreparedOverlay.startColor;
                        String endColor = createStoryPreparedOverlay.endColor;
                        float alpha = createStoryPreparedOverlay.alpha;
                        int rotation = createStoryPreparedOverlay.rotation;
                        // The constructor takes rotation before alpha, the reverse of the order in
                        // which the fields are read.
                        overlay = new GradientOverlay(startColor, endColor, rotation, alpha);
                    }
                    Boolean fromMediaCloud = (Boolean) savedStateHandle.get(".isFromMediaCloud.key");
                    // A missing media-cloud flag counts as false, and the same default applies in
                    // all three branches.
                    CreateStoryRequest request = new CreateStoryRequest("video", bitmap, videoFileId, stickerPercentages, overlayBitmap, sideData, overlay, fromMediaCloud != null ? fromMediaCloud.booleanValue() : false);
                    AccountSession session = storyRepository.createStory(request);
                    // Each branch passes its own MultiCaseFunction case (26 for video, 28 for
                    // image, 27 for gif) as the success handler, while failures go to logError.
                    createStoryViewModel.subscribeWithCallbacks(session, new MultiCaseFunction(26), CreateStoryConsumer::logError);
                }
            } else if (mediaType.equals("image")) {
                AppLogger.Companion.info("create story Image");
                Bitmap bitmap = createStoryPreparedData.bitmap;
                ArrayList stickerPercentages = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                Iterator<PreparedSticker> stickerIterator = stickers.iterator();
                while (stickerIterator.hasNext()) {
                    stickerPercentages.add(stickerIterator.next().toPercentages());
                }
                Boolean fromMediaCloud = (Boolean) savedStateHandle.get(".isFromMediaCloud.key");
                // Images send no file id, overlay bitmap, side data or gradient overlay, even when
                // a gradient was prepared.
                CreateStoryRequest request = new CreateStoryRequest("image", bitmap, "", stickerPercentages, null, null, null, fromMediaCloud != null ? fromMediaCloud.booleanValue() : false);
                AccountSession session = storyRepository.createStory(request);
                createStoryViewModel.subscribeWithCallbacks(session, new MultiCaseFunction(28), CreateStoryConsumer::logError);
            }
        } else if (mediaType.equals("gif")) {
            AppLogger.Companion.info("create story Gif");
            Bitmap bitmap = createStoryPreparedData.bitmap;
            VideoSideData savedSideData = (VideoSideData) savedStateHandle.get(".videoSideData.key");
            String gifFileName = savedSideData != null ? savedSideData.getGifFileName() : null;
            // The GIF name prefers the saved side data's gif file name, then the saved video file
            // id, then an empty string; for example, side data without a gif name plus a saved id
            // of "abc" yields "abc".
            if (gifFileName == null && (gifFileName = (String) savedStateHandle.get(".videoFileId.key")) == null) {
                gifFileName = "";
            }
            ArrayList stickerPercentages = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
            Iterator<PreparedSticker> stickerIterator = stickers.iterator();
            while (stickerIterator.hasNext()) {
                stickerPercentages.add(stickerIterator.next().toPercentages());
            }
            Bitmap overlayBitmap = createStoryPreparedData.overlayBitmap;
            VideoSideData videoSideData = (VideoSideData) savedStateHandle.get(".videoSideData.key");
            CreateStoryVideoSideData sideData = videoSideData != null
                    ? new CreateStoryVideoSideData(videoSideData.getVideoWidth(), videoSideData.getVideoHeight(), videoSideData.getVideoRotation(), videoSideData.getVideoOrientation())
                    : null;
            if (createStoryPreparedOverlay != null) {
                String startColor = createStoryPreparedOverlay.startColor;
                String endColor = createStoryPreparedOverlay.endColor;
                float alpha = createStoryPreparedOverlay.alpha;
                int rotation = createStoryPreparedOverlay.rotation;
                overlay = new GradientOverlay(startColor, endColor, rotation, alpha);
            }
            Boolean fromMediaCloud = (Boolean) savedStateHandle.get(".isFromMediaCloud.key");
            // GIFs are sent with the "video" type, carrying the resolved GIF name where videos
            // carry their file id.
            CreateStoryRequest request = new CreateStoryRequest("video", bitmap, gifFileName, stickerPercentages, overlayBitmap, sideData, overlay, fromMediaCloud != null ? fromMediaCloud.booleanValue() : false);
            AccountSession session = storyRepository.createStory(request);
            createStoryViewModel.subscribeWithCallbacks(session, new MultiCaseFunction(27), CreateStoryConsumer::logError);
        }
    }

    /**
     * Logs the failure as a warning and returns Unit so the method reference fits a Kotlin
     * function type.
     */
    private static kotlin.Unit logError(Throwable error) {
        AppLogger.Companion.w(error);
        return kotlin.Unit.INSTANCE;
    }
}
