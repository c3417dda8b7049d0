package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel;
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement;
import com.valvodor.loyalfanscreator.postlib.response.TimelineResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds one boolean whose meaning depends on the constructor used.
 */
public final class CameraFlashController implements CombinerFunction {
    public boolean enabled;

    /**
     * Type 6 and 7 and any other value each check a different quirk. The flag is set when that
     * quirk is registered.
     */
    /* CameraX copy (quirk registries of camera-camera2/camera-core, no file holds them): left out
    public CameraFlashController(int type) {
        switch (type) {
            case 6:
                this.enabled = CoreQuirkRegistry.quirks.get(SurfaceOrderQuirk.class) != null;
                return;
            case 7:
                this.enabled = CameraQuirkRegistry.quirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            default:
                this.enabled = (StillCaptureFlashStopRepeatingQuirk) CameraQuirkRegistry.quirks
                        .get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                return;
        }
    }
    */

    /**
     * Copies the template, surfaces and options, then adds a flash-off option last.
     */
    /* CameraX copy (Camera2 capture config with flash off; its config classes stand in no file): left out
    public static CaptureSettings withFlashOff(CaptureSettings sessionConfig) {
        CaptureSettingsBuilder builder = new CaptureSettingsBuilder();
        builder.templateType = sessionConfig.templateType;

        for (Iterator iterator = Collections.unmodifiableList(sessionConfig.surfaces).iterator(); iterator.hasNext();) {
            OutputSurface surface = (OutputSurface) iterator.next();
            ((HashSet) builder.surfaces).add(surface);
        }

        builder.addImplementationOptions(sessionConfig.implementationOptions);

        MutableOptions options = MutableOptions.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        // 0 is CaptureRequest.FLASH_MODE_OFF.
        Integer flashOff = 0;
        options.insertOption(CameraOptions.optionKey(key), flashOff);
        builder.addImplementationOptions(new CameraOptions(ImmutableOptions.from(options), 1));

        return builder.build();
    }
    */

    public synchronized void disable() {
        this.enabled = false;
    }

    @Override
    public Object apply(Object arg) {
        // Live and poolable posts are dropped, and the current flag is copied into every remaining
        // post. A null timeline gives an empty list; the announcement, token and labels pass
        // through unchanged.
        TimelineResponse resp = (TimelineResponse) arg;
        Iterable timelineModel = resp.getTimeline();

        List timelineModels;
        if (timelineModel != null) {
            // Live and poolable posts are left out
            ArrayList list = new ArrayList<>();
            for (Object item : timelineModel) {
                PostModel post = (PostModel) item;
                if (!post.isLive() && !post.getCanPool()) {
                    list.add(item);
                }
            }

            boolean flag = this.enabled;
            ArrayList postModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            timelineModels = postModels;
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object item = list.get(i);
                i++;
                PostModel post = (PostModel) item;
                postModels.add(new DisplayableTimelinePost(post.getId(), post, false, false, flag));
            }
        } else {
            timelineModels = CollectionsKt.emptyList();
        }

        TimelineAnnouncement announcement = resp.getAnnouncement();
        String token = resp.getNextPageToken();
        PostCellLabelModel model = resp.getRequestedLabel();
        List<PostCellLabelModel> labels = resp.getTimelineLabels();
        return new NewTimelineResult(timelineModels, announcement, token, model, labels);
    }

    public boolean containsTorchMode(ArrayList list, boolean flag) {
        if (this.enabled && flag) {
            Iterator iterator = list.iterator();
            do {
                boolean hasNext = iterator.hasNext();
                if (!hasNext) {
                    break;
                }

                Object next = iterator.next();
                // 2 is FLASH_MODE_TORCH. This returns false when disabled, when the flag is false,
                // or when the list is empty.
                Integer num = ((CaptureRequest) next).get(CaptureRequest.FLASH_MODE);
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
            while (true);
        }

        return false;
    }

    // (FlagProvider, the CameraX quirk flag this once implemented, is left out with the quirk copies)
    public boolean isEnabled() {
        return this.enabled;
    }

    /* CameraX copy (size-dependent quirk flag); SizeData and FlagProvider stand in no file: left out
    @Override
    public boolean isEnabledFor(SizeData size) {
        return this.enabled;
    }
    */

    /**
     * Returns true only on a false-to-true change and wakes threads waiting on this object's
     * monitor. disable shares the same lock.
     */
    public synchronized boolean tryEnable() {
        if (!this.enabled) {
            this.enabled = true;
            this.notifyAll();
            return true;
        }

        return false;
    }

    public boolean containsAutoExposure(ArrayList list, boolean flag) {
        if (this.enabled && flag) {
            Iterator iterator = list.iterator();
            do {
                boolean hasNext = iterator.hasNext();
                if (!hasNext) {
                    break;
                }

                Object next = iterator.next();
                // Each request must have CONTROL_AE_MODE set, because the value is unboxed. 2 and
                // 3 are ON_AUTO_FLASH and ON_ALWAYS_FLASH.
                int aeMode = ((CaptureRequest) next).get(CaptureRequest.CONTROL_AE_MODE)
                        .intValue();
                if (aeMode == 2 || aeMode == 3) {
                    return true;
                }
            }
            while (true);
        }

        return false;
    }

    /**
     * The second argument is ignored.
     */
    public CameraFlashController(boolean flag, boolean unused) {
        this.enabled = flag;
    }

    /**
     * enabled starts false.
     */
    public CameraFlashController() {}
}
