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
                final String string = appContext.getString(com.valvodor.loyalfanscreator.R.string.video_delete_title_text);
                string.getClass();
                final Context appContext2 = videoFormatter.context;
                final String string2 = appContext2.getString(com.valvodor.loyalfanscreator.R.string.video_delete_message_text);
                string2.getClass();
                final ConfirmAction delete = ConfirmAction.DELETE;
                final String string3 = appContext2.getString(com.valvodor.loyalfanscreator.R.string.delete_text);
                string3.getClass();
                final String string4 = appContext2.getString(com.valvodor.loyalfanscreator.R.string.cancel_button);
                string4.getClass();
                statusSource.showConfirmationMessage(string, string2, delete, string3, string4, new SwitchLambda2(9, viewModel, this.video));
                return Unit.INSTANCE;
            }
            case 2: {
                final AppNavigator statusSource2 = this.viewModel.statusSource;
                final LiveRecordedVideo video = this.video;
                statusSource2.getClass();
                final AppCompatActivity value = statusSource2.getActivity();
                if (value != null) {
                    final CreatePostFragment createPostFragment = new CreatePostFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable(".recordedVideo.key", video);
                    bundle.putBoolean(".openFromRecordedVideos.key", true);
                    createPostFragment.setArguments(bundle);
                    FragmentNavigation.addFragmentSlideRight(value, createPostFragment, "CreatePostScreen");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final AppNavigator statusSource3 = this.viewModel.statusSource;
                final String videoUrl = this.video.getVideoUrl();
                statusSource3.getClass();
                videoUrl.getClass();
                final AppCompatActivity value2 = statusSource3.getActivity();
                if (value2 != null) {
                    final VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    final Bundle bundle2 = new Bundle();
                    bundle2.putString("vpf.videoUrl.key", videoUrl);
                    videoPlayerFragment.setArguments(bundle2);
                    FragmentNavigation.addFragmentSlideRight(value2, videoPlayerFragment, "VideoPlayerFragment");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.videoFormatter.send(this.video);
                return Unit.INSTANCE;
            }
        }
    }
}
