/*
 * Routes clicks on the incoming call screen to the activity's view model, with one listener class
 * serving several buttons that are told apart by the action number fixed at construction.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallAnswer;
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall;
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallUser;
import com.valvodor.loyalfanscreator.ui.activity.videocall.IncomingVideoCallActivity;
import com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel;

/**
 * Click handler for the incoming call screen. Action 0 declines the call for the current caller,
 * action 1 answers it with video, and any other value answers it with audio only.
 */
public final class IncomingCallClickListener implements View.OnClickListener {
    public final int action;
    public final IncomingVideoCallActivity activity;

    public IncomingCallClickListener(IncomingVideoCallActivity incomingVideoCallActivity, int action) {
        this.action = action;
        this.activity = incomingVideoCallActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        IncomingVideoCallActivity incomingVideoCallActivity = this.activity;
        switch (action) {
            case 0:
                int i2 = IncomingVideoCallActivity.DEFAULT_FLAG;
                IncomingVideoCallViewModel viewModel = incomingVideoCallActivity.getViewModel();
                AppLogger logger2 = AppLogger.instance;
                // The caller id is looked up only for the log line, which records whether an id
                // exists, not the id itself.
                IncomingVideoCall currentCall = viewModel.getIncomingCall();
                VideoCallUser caller;
                String callerId;
                if (currentCall != null && (caller = currentCall.getUser()) != null) {
                    callerId = caller.getUserId();
                } else {
                    callerId = null;
                }
                logger2.log("incoming call deny " + (callerId != null));
                // The call is read from the view model again, and without a caller or caller id
                // nothing is sent.
                IncomingVideoCall incomingVideoCall = viewModel.getIncomingCall();
                VideoCallUser user = incomingVideoCall != null ? incomingVideoCall.getUser() : null;
                if (user != null) {
                    String userId = user.getUserId();
                    if (userId != null) {
                        // Sends a VideoCallAnswer for the caller's id with flag true, wrapped in a
                        // ChatTopicRequest labelled "vc-answer", through the primary flow, then
                        // subscribes with the default handling.
                        viewModel.subscribeDefault(viewModel.getPrimaryFlow().wrapAsFlow(new ChatTopicRequest(VideoCallAnswer.class, new VideoCallAnswer(userId, true), "vc-answer")));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i3 = IncomingVideoCallActivity.DEFAULT_FLAG;
                // The only difference from the default branch is the argument passed to
                // answerCall.
                incomingVideoCallActivity.getViewModel().answerCall(true);
                return;
            default:
                int i4 = IncomingVideoCallActivity.DEFAULT_FLAG;
                incomingVideoCallActivity.getViewModel().answerCall(false);
                return;
        }
    }
}
