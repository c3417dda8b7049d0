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

/**
 * Turns prepared story data from the style fragment into a single create-story request. The
 * request's shape depends on the media type saved in the view model's settings.
 */
public final class CreateStoryConsumer implements Consumer<Object> {
    public final StoryStyleFragment fragment;

    public CreateStoryConsumer(StoryStyleFragment storyStyleFragment) {
        this.fragment = storyStyleFragment;
    }

    @Override
    public final void accept(Object obj) {
        CreateStoryPreparedData createStoryPreparedData = (CreateStoryPreparedData) obj;
        CreateStoryViewModel createStoryViewModel = (CreateStoryViewModel) this.fragment.getViewModel();
        CameraOwner storyRepository = createStoryViewModel.storyRepository;
        CreateStoryPreparedOverlay createStoryPreparedOverlay = createStoryPreparedData.gradientOverlay;
        Iterable<PreparedSticker> stickers = createStoryPreparedData.stickers;
        SavedStateHandle savedStateHandle = createStoryViewModel.settings;
        Object mediaTypeValue = savedStateHandle.get(".MediaType.key");
        String str = (String) mediaTypeValue;
        // The media type must be present in the settings. It is cast to String and hashed with no
        // null check.
        int hashCode = str.hashCode();
        GradientOverlay overlay = null;
        // The hash comparisons only narrow the choice, and equals confirms it. Any media type
        // other than gif, image or video creates nothing and logs nothing.
        if (hashCode != 102340) {
            if (hashCode != 100313435) {
                if (hashCode == 112202875 && str.equals("video")) {
                    AppLogger.Companion.info("create story Video");
                    Bitmap bitmap = createStoryPreparedData.bitmap;
                    String string = (String) savedStateHandle.get(".videoFileId.key");
                    if (string == null) {
                        // A missing video file id is sent as an empty string.
                        string = "";
                    }
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                    Iterator<PreparedSticker> it = stickers.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().toPercentages());
                    }
                    Bitmap bitmap2 = createStoryPreparedData.overlayBitmap;
                    VideoSideData videoSideData = (VideoSideData) savedStateHandle.get(".videoSideData.key");
                    // Side data is only sent when it was saved. Otherwise the request carries
                    // null.
                    CreateStoryVideoSideData sideData = videoSideData != null
                            ? new CreateStoryVideoSideData(videoSideData.getVideoWidth(), videoSideData.getVideoHeight(), videoSideData.getVideoRotation(), videoSideData.getVideoOrientation())
                            : null;
                    if (createStoryPreparedOverlay != null) {
                        String str2 = createStoryPreparedOverlay.startColor;
                        String str3 = createStoryPreparedOverlay.endColor;
                        float f = createStoryPreparedOverlay.alpha;
                        int i = createStoryPreparedOverlay.rotation;
                        // The GradientOverlay constructor takes rotation before alpha, the reverse
                        // of the order in which the fields are read.
                        overlay = new GradientOverlay(str2, str3, i, f);
                    }
                    Boolean bool = (Boolean) savedStateHandle.get(".isFromMediaCloud.key");
                    // If the media-cloud flag was never saved, it counts as false.
                    CreateStoryRequest request = new CreateStoryRequest("video", bitmap, string, arrayList, bitmap2, sideData, overlay, bool != null ? bool.booleanValue() : false);
                    AccountSession session = storyRepository.createStory(request);
                    MultiCaseFunction multiCaseFunction = new MultiCaseFunction(26);
                            createStoryViewModel.subscribeWithCallbacks(session, multiCaseFunction, CreateStoryConsumer::logError);
                }
            } else if (str.equals("image")) {
                AppLogger.Companion.info("create story Image");
                Bitmap bitmap3 = createStoryPreparedData.bitmap;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                Iterator<PreparedSticker> it2 = stickers.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(it2.next().toPercentages());
                }
                Boolean bool2 = (Boolean) savedStateHandle.get(".isFromMediaCloud.key");
                // Image stories never carry a file id, overlay bitmap, side data or gradient
                // overlay.
                CreateStoryRequest request2 = new CreateStoryRequest("image", bitmap3, "", arrayList2, null, null, null, bool2 != null ? bool2.booleanValue() : false);
                AccountSession session2 = storyRepository.createStory(request2);
                MultiCaseFunction multiCaseFunction2 = new MultiCaseFunction(28);
                createStoryViewModel.subscribeWithCallbacks(session2, multiCaseFunction2, CreateStoryConsumer::logError);
            }
        } else if (str.equals("gif")) {
            AppLogger.Companion.info("create story Gif");
            Bitmap bitmap4 = createStoryPreparedData.bitmap;
            VideoSideData videoSideData2 = (VideoSideData) savedStateHandle.get(".videoSideData.key");
            String gifFileName = videoSideData2 != null ? videoSideData2.getGifFileName() : null;
            // The file name falls back in order: the side data's GIF file name, then the saved
            // video file id, then an empty string.
            if (gifFileName == null && (gifFileName = (String) savedStateHandle.get(".videoFileId.key")) == null) {
                gifFileName = "";
            }
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
            Iterator<PreparedSticker> it3 = stickers.iterator();
            while (it3.hasNext()) {
                arrayList3.add(it3.next().toPercentages());
            }
            Bitmap bitmap5 = createStoryPreparedData.overlayBitmap;
            VideoSideData videoSideData3 = (VideoSideData) savedStateHandle.get(".videoSideData.key");
            CreateStoryVideoSideData sideData2 = videoSideData3 != null
                    ? new CreateStoryVideoSideData(videoSideData3.getVideoWidth(), videoSideData3.getVideoHeight(), videoSideData3.getVideoRotation(), videoSideData3.getVideoOrientation())
                    : null;
            if (createStoryPreparedOverlay != null) {
                String str4 = createStoryPreparedOverlay.startColor;
                String str5 = createStoryPreparedOverlay.endColor;
                float f2 = createStoryPreparedOverlay.alpha;
                int i4 = createStoryPreparedOverlay.rotation;
                overlay = new GradientOverlay(str4, str5, i4, f2);
            }
            Boolean bool3 = (Boolean) savedStateHandle.get(".isFromMediaCloud.key");
            // GIF stories are submitted with type "video", together with the overlay bitmap and
            // side data, just as video stories are.
            CreateStoryRequest request3 = new CreateStoryRequest("video", bitmap4, gifFileName, arrayList3, bitmap5, sideData2, overlay, bool3 != null ? bool3.booleanValue() : false);
            AccountSession session3 = storyRepository.createStory(request3);
            MultiCaseFunction multiCaseFunction3 = new MultiCaseFunction(27);
            createStoryViewModel.subscribeWithCallbacks(session3, multiCaseFunction3, CreateStoryConsumer::logError);
        }
    }

    private static kotlin.Unit logError(Throwable error) {
        AppLogger.Companion.w(error);
        return kotlin.Unit.INSTANCE;
    }
}
