/*
 * Static helpers that read typed parcelable extras from an Intent, each under its own fixed key
 * (an incoming video call, a client callback Messenger and a video call object), and that create a
 * LineBreakConfig builder or apply a config to a StaticLayout.Builder.
 */
package unnamed;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.StaticLayout;

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject;
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall;

abstract public class CallIntentUtils {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Uses the class-typed getParcelableExtra overload, which returns null when the key is absent
     * or the extra is not of the requested class; callers receive Object and must cast it
     * themselves.
     */
    public static Object getIncomingVideoCall(Intent incomingVideoCall) {
        return incomingVideoCall.getParcelableExtra("incoming.video.call.key", IncomingVideoCall.class);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static Object getClientCallbackMessenger(Intent clientCallbackMessenger) {
        return clientCallbackMessenger.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getVideoCallObject(Intent videoCallObject) {
        return videoCallObject.getParcelableExtra(".videoCall.key", VideoCallObject.class);
    }
}
