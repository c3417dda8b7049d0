/*
 * Holds the views of a recorded-lives screen under a ConstraintLayout root: back and filter icons,
 * a RecyclerView, a SwipeRefreshLayout and a text for when nothing is found. The class does no
 * lookup of its own: the constructor stores what it receives and getRoot returns the root, so
 * whoever constructs it must have found every view first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of res/layout/fragment_live_recorded_videos.xml (the recorded lives screen); built by
 * LiveRecordedVideosInflater, which looks the views up.
 */
public final class FragmentLiveRecordedVideosBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView filterActions;
    @NonNull
    public final RecyclerView liveRecordingList;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshLiveRecording;
    @NonNull
    public final AppCompatTextView videosNotFound;

    /**
     * Takes the views in field order. The two AppCompatImageView arguments come first and can be
     * swapped without a compile error, so backButton must come before filterActions.
     */
    public FragmentLiveRecordedVideosBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView filterActions,
            @NonNull RecyclerView liveRecordingList, @NonNull SwipeRefreshLayout swipeToRefreshLiveRecording,
            @NonNull AppCompatTextView videosNotFound) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.filterActions = filterActions;
        this.liveRecordingList = liveRecordingList;
        this.swipeToRefreshLiveRecording = swipeToRefreshLiveRecording;
        this.videosNotFound = videosNotFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
