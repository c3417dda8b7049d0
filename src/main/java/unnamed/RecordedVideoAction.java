/*
 * A zero-argument callback that performs one action on a recorded video, chosen by branch: confirm
 * deletion, play the video, start a post from it, or pass it to the view model's VideoFormatter.
 * The screen-opening branches use the AppNavigator's current activity and add a fragment with a
 * slide-right transition.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel;
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordedVideoAction implements Function0<Unit> {
    public final LiveRecordedVideosViewModel viewModel;
    public final LiveRecordedVideo video;
    /**
     * 0 asks for delete confirmation, 1 plays the video, 2 opens post creation, and any other
     * value sends the video to the formatter.
     */
    public final int branch;

    public RecordedVideoAction(LiveRecordedVideosViewModel viewModel, LiveRecordedVideo video, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.video = video;
    }

    @Override
    public final Unit invoke() {
        switch (branch) {
            case 0: {
                final LiveRecordedVideosViewModel viewModel = this.viewModel;
                final AppNavigator statusSource = viewModel.statusSource;
                final VideoFormatter videoFormatter = viewModel.videoFormatter;
                final Context appContext = videoFormatter.context;
                // All four strings are null-checked through getClass before the dialog is
                // requested.
                final String title = appContext.getString(com.valvodor.loyalfanscreator.R.string.video_delete_title_text);
                title.getClass();
                final String message = appContext.getString(com.valvodor.loyalfanscreator.R.string.video_delete_message_text);
                message.getClass();
                final ConfirmAction delete = ConfirmAction.DELETE;
                final String deleteText = appContext.getString(com.valvodor.loyalfanscreator.R.string.delete_text);
                deleteText.getClass();
                final String cancelText = appContext.getString(com.valvodor.loyalfanscreator.R.string.cancel_button);
                cancelText.getClass();
                // Deletion does not happen here; SwitchLambda2 variant 9, holding the same view
                // model and video, is what the confirm choice runs.
                statusSource.showConfirmationMessage(title, message, delete, deleteText, cancelText, new SwitchLambda2(9, viewModel, this.video));
                return Unit.INSTANCE;
            }
            case 2: {
                final AppNavigator statusSource = this.viewModel.statusSource;
                final LiveRecordedVideo video = this.video;
                statusSource.getClass();
                final AppCompatActivity activity = statusSource.getActivity();
                // With no current activity, the branch returns without navigating and without
                // reporting anything.
                if (activity != null) {
                    final CreatePostFragment createPostFragment = new CreatePostFragment();
                    final Bundle bundle = new Bundle();
                    // The video is passed as a Parcelable together with a true flag, and the
                    // fragment is added under the tag CreatePostScreen.
                    bundle.putParcelable(".recordedVideo.key", video);
                    bundle.putBoolean(".openFromRecordedVideos.key", true);
                    createPostFragment.setArguments(bundle);
                    FragmentNavigation.addFragmentSlideRight(activity, createPostFragment, "CreatePostScreen");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final AppNavigator statusSource = this.viewModel.statusSource;
                final String videoUrl = this.video.getVideoUrl();
                statusSource.getClass();
                // A null URL throws NullPointerException here, before any fragment is created.
                videoUrl.getClass();
                final AppCompatActivity activity = statusSource.getActivity();
                if (activity != null) {
                    final VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    final Bundle bundle = new Bundle();
                    // Only the URL string reaches the player fragment, not the whole video object.
                    bundle.putString("vpf.videoUrl.key", videoUrl);
                    videoPlayerFragment.setArguments(bundle);
                    FragmentNavigation.addFragmentSlideRight(activity, videoPlayerFragment, "VideoPlayerFragment");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every branch value other than 0, 1 and 2 ends here.
                this.viewModel.videoFormatter.send(this.video);
                return Unit.INSTANCE;
            }
        }
    }
}
