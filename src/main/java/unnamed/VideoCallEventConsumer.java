/*
 * Reacts to video call events for VideoCallService. processingType 1 parses events as
 * VideoCallEnded, and other values parse them as IncomingVideoCall. Type 0 treats the incoming
 * call as a stop and closes the call two seconds later. Type 1 builds a back stack ending at the
 * end-of-call screen, launches it and closes the call at once. Both clear the service's main
 * handler first, so a delayed close from an earlier stop event is dropped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.app.TaskStackBuilder;

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallEnded;
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallObject;
import com.valvodor.loyalfanscreator.service.call.VideoCallService;
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall;
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallUser;
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity;
import com.valvodor.loyalfanscreator.ui.activity.videocall.EndVideoCallActivity;
import com.google.gson.Gson;

public final class VideoCallEventConsumer extends JsonEventListener {
    public final int processingType;
    public final VideoCallService videoCallService;

    @Override // unnamed.JsonEventListener
    public final void handleEvent(Object input) {
        switch (this.processingType) {
            case 0: {
                IncomingVideoCall incomingVideoCall = (IncomingVideoCall) input;
                String videoCallType = incomingVideoCall.getVideoCallType();
                VideoCallUser user = incomingVideoCall.getUser();
                AppLogger.instance.log("video Call Stop: " + videoCallType + " " + (user != null ? user.getUserSlug() : null));
                AppLogger.instance.log("stop Video Call in 2 seconds");
                Handler handler = this.videoCallService.mainHandler;
                // Clearing before posting means repeated stop events restart the 2000 ms delay
                // instead of queuing several closes.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this.videoCallService::closeVideoCall, 2000);
                return;
            }
            default: {
                VideoCallEnded videoCallEnded = (VideoCallEnded) input;
                VideoCallService videoCallService2 = this.videoCallService;
                VideoCallUser endedUser = videoCallEnded.getUser();
                AppLogger.instance.log("video Call Ended " + (endedUser != null ? endedUser.getUserSlug() : null));
                AppLogger.instance.log("video call service on vide call end");
                // Cancels any close still pending from a stop event, since the call is closed
                // directly below.
                videoCallService2.mainHandler.removeCallbacksAndMessages(null);
                AppLogger.instance.log("navigate to end video call from service :: " + videoCallEnded);
                TaskStackBuilder intentBuilder = TaskStackBuilder.create(videoCallService2);
                // The parent stack of MainMenuActivity goes first, so back navigation from the end
                // screen leads into the main menu.
                intentBuilder.addParentStack(new ComponentName(videoCallService2, MainMenuActivity.class));
                VideoCallObject videoCallObject = videoCallService2.videoCallObject;
                // The main-menu intent with the user's id and slug is added only when the stored
                // call has a user. Otherwise the stack goes straight from the parents to the end
                // screen.
                if (videoCallObject != null) {
                    IncomingVideoCall videoCall = videoCallObject.getVideoCall();
                    if (videoCall != null) {
                        VideoCallUser user = videoCall.getUser();
                        if (user != null) {
                            String userId = user.getUserId();
                            Intent mainIntent = new Intent(videoCallService2, MainMenuActivity.class);
                            mainIntent.putExtra("ma.userIdBundle.key", userId);
                            mainIntent.putExtra("cda.userSlugBundle.key", user.getUserSlug());
                            intentBuilder.addNextIntent(mainIntent);
                            // This runs before the event is put into the end intent, so that
                            // intent carries the stored call's user in place of the event's own.
                            videoCallEnded.setUser(user);
                        }
                    }
                }
                Intent endIntent = new Intent(videoCallService2, EndVideoCallActivity.class);
                endIntent.putExtra(".videoCallEnded.key", videoCallEnded);
                intentBuilder.addNextIntent(endIntent);
                // Activities start before closeVideoCall, with the end screen on top of the stack.
                intentBuilder.startActivities();
                videoCallService2.closeVideoCall();
                return;
            }
        }
    }

    public VideoCallEventConsumer(Gson gson, VideoCallService videoCallService, int processingType) {
        super(gson, processingType != 1 ? IncomingVideoCall.class : VideoCallEnded.class);
        this.processingType = processingType;
        this.videoCallService = videoCallService;
    }
}
