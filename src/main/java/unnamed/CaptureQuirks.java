/*
 * Computes two capture workaround flags, either from a SettingsModel or from explicit booleans.
 * The int argument picks the source. Value 2 scans the model's quirk list for preview-intent
 * quirks and checks a video-snapshot quirk. Any other value checks an auto-flash quirk on the
 * model and an auto-flash crash quirk in the shared registry. Both fields are final, so the flags
 * never change after construction.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;

public final class CaptureQuirks {

  public final boolean hasCaptureIntentPreviewQuirk;
  public final boolean hasVideoSnapshotQuirk;

  public CaptureQuirks(SettingsModel c, int i) {
    // Any i other than 2 takes this branch. Here the second flag comes from the global registry
    // lookup, not from c.
    if (i != 2) {
      this.hasCaptureIntentPreviewQuirk = c.hasQuirk(ImageCaptureFailWithAutoFlashQuirk.class);
      Quirk quirk = AnalyticsRegistrar.instance.find(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class);
      this.hasVideoSnapshotQuirk = quirk != null;
      return;
    }
    ArrayList matching = new ArrayList();
    ArrayList quirks = c.quirks;
    int size = quirks.size();
    int i1 = 0;
    while (i1 < size) {
      Object item = quirks.get(i1);
      i1++;
      Quirk candidate = (Quirk) item;
      // isAssignableFrom keeps instances of CaptureIntentPreviewQuirk and of any of its
      // subclasses.
      if (CaptureIntentPreviewQuirk.class.isAssignableFrom(candidate.getClass())) {
        matching.add(candidate);
      }
    }
    int matchCount = matching.size();
    int i2 = 0;
    boolean found = false;
    // The flag turns true as soon as one matching quirk asks for the preview workaround. An empty
    // match list leaves it false.
    while (i2 < matchCount) {
      CaptureIntentPreviewQuirk previewQuirk = (CaptureIntentPreviewQuirk) matching.get(i2);
      i2++;
      if (previewQuirk.workaroundByCaptureIntentPreview()) {
        found = true;
        break;
      }
    }
    this.hasCaptureIntentPreviewQuirk = found;
    this.hasVideoSnapshotQuirk = c.hasQuirk(ImageCaptureFailedForVideoSnapshotQuirk.class);
  }

  public CaptureQuirks(boolean hasCaptureIntentPreviewQuirk, boolean hasVideoSnapshotQuirk) {
    this.hasCaptureIntentPreviewQuirk = hasCaptureIntentPreviewQuirk;
    this.hasVideoSnapshotQuirk = hasVideoSnapshotQuirk;
  }
}
