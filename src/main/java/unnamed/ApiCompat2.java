/*
 * Static wrappers that pass calls straight to newer Android APIs: media recording, view
 * translation, audio routing, window rounded corners and content info builders. Callers reach
 * these APIs through this one class, and each method only forwards its arguments to a single
 * framework call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ApiCompat2 {
    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void setTranslationText(
            ViewTranslationRequest.Builder builder,
            TranslationRequestValue translationRequestValue) {
        // The key "android:text" must match the one getTranslatedText reads, or the translated
        // value set here is not found in the response.
        builder.setValue("android:text", translationRequestValue);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Returns whatever the response holds under the same "android:text" key that
        // setTranslationText writes.
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
            AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void applyCommunicationDevice(AudioManager audioManager,
                                                AudioDeviceInfo communicationDevice) {
        // The boolean result of setCommunicationDevice is discarded, so callers cannot tell from
        // this method whether the device was accepted.
        audioManager.setCommunicationDevice(communicationDevice);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // getRoundedCorner returns null when the display reports no rounded corner at that
        // position, so callers must handle null.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void reserved() {
    }

    public static void reservedStub() {
    }
}
