/*
 * Holds the video call layout's views as final typed fields, so callers reach each control without
 * looking it up again. The public constructor only stores what it is given. Whoever builds the
 * binding must find every view first and pass each one in the declared order. getRoot returns the
 * ConstraintLayout that was passed as rootView.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvanix.fpwcsapi.layout.PercentFrameLayout;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/** The binding of activity_video_call, as the view-binding generator writes it. */
public final class ActivityVideoCallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
     * references, so those views are shown or hidden with one call.
     */
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final LFUserProfilePictureView currentUserImageView;
    /**
     * Local and remote video each get their own container of the same type. Keep the two apart
     * when attaching video views, because nothing here tells them apart except the field.
     */
    @NonNull
    public final PercentFrameLayout localVideoLayout;
    @NonNull
    public final AppCompatImageButton micToggle;
    @NonNull
    public final LFUserProfilePictureView remoteUserImageView;
    @NonNull
    public final PercentFrameLayout remoteVideoLayout;
    @NonNull
    public final ConstraintLayout videoCallRoot;
    @NonNull
    public final AppCompatImageButton switchCamera;
    @NonNull
    public final AppCompatTextView userMutedTextView;
    @NonNull
    public final AppCompatTextView userNameTextView;
    @NonNull
    public final AppCompatTextView videoCallDuration;
    @NonNull
    public final AppCompatImageButton videoCallEnd;
    @NonNull
    public final ProgressBar videoCallStartLoading;
    @NonNull
    public final AppCompatImageButton videoToggle;

    public ActivityVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull Group controlsGroup,
            @NonNull LFUserProfilePictureView currentUserImageView, @NonNull PercentFrameLayout localVideoLayout,
            @NonNull AppCompatImageButton micToggle, @NonNull LFUserProfilePictureView remoteUserImageView,
            @NonNull PercentFrameLayout remoteVideoLayout, @NonNull ConstraintLayout videoCallRoot,
            @NonNull AppCompatImageButton switchCamera, @NonNull AppCompatTextView userMutedTextView,
            @NonNull AppCompatTextView userNameTextView, @NonNull AppCompatTextView videoCallDuration,
            @NonNull AppCompatImageButton videoCallEnd, @NonNull ProgressBar videoCallStartLoading,
            @NonNull AppCompatImageButton videoToggle) {
        this.rootView = rootView;
        this.controlsGroup = controlsGroup;
        this.currentUserImageView = currentUserImageView;
        this.localVideoLayout = localVideoLayout;
        this.micToggle = micToggle;
        this.remoteUserImageView = remoteUserImageView;
        this.remoteVideoLayout = remoteVideoLayout;
        this.videoCallRoot = videoCallRoot;
        this.switchCamera = switchCamera;
        this.userMutedTextView = userMutedTextView;
        this.userNameTextView = userNameTextView;
        this.videoCallDuration = videoCallDuration;
        this.videoCallEnd = videoCallEnd;
        this.videoCallStartLoading = videoCallStartLoading;
        this.videoToggle = videoToggle;
    }

    /**
     * The ConstraintLayout return type narrows ViewBinding's View, so callers can make layout
     * calls without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
