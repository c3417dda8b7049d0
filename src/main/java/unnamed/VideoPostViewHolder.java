/*
 * Binds a post cell that shows video. bindItem unpacks a PostItem and calls bindPost with the
 * stored listener and autoPlay. bindPost clears earlier subscriptions, binds the base cell,
 * subscribes to sourceProvider's events and hands a non-null post to the video view. release
 * clears the subscriptions, pauses any player and resets the video view's post id and disposables.
 * The DisposableBag is shared by bindPost and release, so each rebind drops the previous
 * subscription.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView;

public final class VideoPostViewHolder extends PostCellViewHolder {

    public final MediaPlaybackBehavior sourceProvider;
    public final PostDetailsListener listener2;
    public final boolean autoPlay;
    public final DisposableBag disposables;

    public VideoPostViewHolder(LayoutInflater inflater,
                               ViewGroup root,
                               MediaPlaybackBehavior p,
                               AddPostsLabelFragment listener,
                               boolean autoPlay)
    {
        // The base receives false for its fourth argument, and the listener is also kept as
        // listener2 for bindItem.
        super(inflater, root, listener, false, autoPlay);
        this.sourceProvider = p;
        this.listener2 = listener;
        this.autoPlay = autoPlay;
        this.disposables = new DisposableBag(0);
    }

    @Override
    public void bind(ViewBinding binding, Object item) {
        // Both casts are unchecked here. A binding that is not a PostItemBinding, or an item that
        // is not a PostItem, throws ClassCastException.
        this.bindItem((PostItemBinding)binding, (DisplayableItem)item);
    }

    @Override
    public void bindPost(PostModel timeline, PostDetailsListener listener, boolean expanded, boolean autoPlay2, boolean inSelectionMode, boolean selected, boolean tagsVisible) {
        // The listener must be non-null; getClass throws before anything is cleared.
        listener.getClass();
        DisposableBag disposables = this.disposables;
        // Clearing first drops the subscription from this holder's previous bind before a new one
        // is added.
        disposables.clear();
        super.bindPost(timeline, listener, expanded, autoPlay2, inSelectionMode, selected, tagsVisible);
        ApiService pi = this.sourceProvider.events();
        NotificationPayloadHelper helper = new NotificationPayloadHelper(this, 17);
        FeedStateSubscription fss = new FeedStateSubscription(pi, helper);
        disposables.add(fss.subscribe());
        // A null post still gets the base binding and the subscription, but the video views keep
        // whatever visibility they had.
        if (timeline != null) {
            PostItemBinding p = (PostItemBinding)this.viewBinding;
            p.videoLayoutRoot.setVisibility(View.VISIBLE);
            p.mediaContentLayout.setVisibility(View.VISIBLE);
            VideoPlayerCallback pc = new VideoPlayerCallback(listener, timeline, 0);
            p.videoLayoutRoot.bindPost(timeline, pc);
        }

    }

    @Override
    public void release() {
        super.release();
        this.disposables.clear();
        PostItemBinding p = (PostItemBinding)this.viewBinding;
        LFVideoView lfVideoView = p.videoLayoutRoot;
        // The player can be null, and only an existing one is paused.
        PlaybackController player = lfVideoView.player;
        if (player != null) {
            player.setPlaying(false);
        }

        lfVideoView.postId = null;
        lfVideoView.disposables.clear();
    }

    @Override
    public void bindItem(PostItemBinding binding, DisplayableItem item) {
        binding.getClass();
        PostItem postItem = (PostItem)item;
        PostModel timeline = postItem.timeline;
        boolean isInSelectionMode = postItem.isInSelectionMode;
        boolean isSelected = postItem.isSelected;
        boolean tagsReleaseFormsVisible = postItem.tagsReleaseFormsVisible;
        // expanded is always false here, and autoPlay comes from the constructor, not from the
        // item.
        bindPost(timeline, listener2, false, autoPlay, isInSelectionMode, isSelected, tagsReleaseFormsVisible);
    }
}
