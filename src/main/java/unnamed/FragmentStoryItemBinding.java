/*
 * Holds direct references to the eighteen child views of one story page plus its ConstraintLayout
 * root, so callers reach them without repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and hands the root to bind. bind looks up each required child by id in
 * a fixed order and builds the holder only when all are found. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException, so a returned holder never
 * has a null field. The final fields, set once in the constructor, are the only state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * The views of one story page (layout fragment_story_item), as the view-binding generator writes
 * them.
 */
public final class FragmentStoryItemBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, whose return type is narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout addNewStoryLayout;
    public final AppCompatImageButton closeStoryButton;
    public final LinearLayout headerLayout;
    public final AppCompatImageButton muteUnmuteStoryButton;
    /**
     * Typed as plain View because bind asks for no narrower class here, so any view kind carrying
     * this id is accepted; previousStoryButton is the same.
     */
    public final View nextStoryButton;
    public final LinearLayout nrOfViewersLayout;
    public final AppCompatTextView nrViewersText;
    public final AppCompatImageView overlayCoverImageView;
    public final FrameLayout overlayVideoStickers;
    public final AppCompatImageButton playPauseStoryButton;
    public final View previousStoryButton;
    public final AppCompatTextView storyDate;
    public final PhotoView storyImageView;
    public final AppCompatImageButton storyMoreActionsButton;
    public final PlayerView storyVideoPlayerView;
    public final LFUserProfilePictureView userImageView;
    public final LFUserNameView userName;
    public final RecyclerView viewersList;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private FragmentStoryItemBinding(ConstraintLayout rootView, LinearLayout addNewStoryLayout,
            AppCompatImageButton closeStoryButton, LinearLayout headerLayout, AppCompatImageButton muteUnmuteStoryButton,
            View nextStoryButton, LinearLayout nrOfViewersLayout, AppCompatTextView nrViewersText,
            AppCompatImageView overlayCoverImageView, FrameLayout overlayVideoStickers,
            AppCompatImageButton playPauseStoryButton, View previousStoryButton, AppCompatTextView storyDate,
            PhotoView storyImageView, AppCompatImageButton storyMoreActionsButton, PlayerView storyVideoPlayerView,
            LFUserProfilePictureView userImageView, LFUserNameView userName, RecyclerView viewersList) {
        this.rootView = rootView;
        this.addNewStoryLayout = addNewStoryLayout;
        this.closeStoryButton = closeStoryButton;
        this.headerLayout = headerLayout;
        this.muteUnmuteStoryButton = muteUnmuteStoryButton;
        this.nextStoryButton = nextStoryButton;
        this.nrOfViewersLayout = nrOfViewersLayout;
        this.nrViewersText = nrViewersText;
        this.overlayCoverImageView = overlayCoverImageView;
        this.overlayVideoStickers = overlayVideoStickers;
        this.playPauseStoryButton = playPauseStoryButton;
        this.previousStoryButton = previousStoryButton;
        this.storyDate = storyDate;
        this.storyImageView = storyImageView;
        this.storyMoreActionsButton = storyMoreActionsButton;
        this.storyVideoPlayerView = storyVideoPlayerView;
        this.userImageView = userImageView;
        this.userName = userName;
        this.viewersList = viewersList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
     * and is attached nowhere.
     */
    public static FragmentStoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, because inflating attached would
        // return the parent instead of the layout root that bind must search. The parent still
        // supplies layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_story_item, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated root of this layout. It is cast to ConstraintLayout only after
     * every lookup succeeds, so another root class throws ClassCastException at that point.
     */
    public static FragmentStoryItemBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found. For example, if headerLayout is absent, id equals R.id.headerLayout when the
        // block is left, and the later views are never searched.
        int id = R.id.addNewStoryLayout;
        // Labeled block: each break jumps past the return to the error path below, so reaching the
        // return means all eighteen lookups succeeded.
        missingId: {
            // findChildViewById returns a generic type inferred from the local variable. A view
            // that has this id but a different class therefore fails with ClassCastException here
            // rather than yielding null.
            LinearLayout addNewStoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (addNewStoryLayout == null) break missingId;
            id = R.id.closeStoryButton;
            AppCompatImageButton closeStoryButton = ViewBindings.findChildViewById(rootView, id);
            if (closeStoryButton == null) break missingId;
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;
            id = R.id.muteUnmuteStoryButton;
            AppCompatImageButton muteUnmuteStoryButton = ViewBindings.findChildViewById(rootView, id);
            if (muteUnmuteStoryButton == null) break missingId;
            id = R.id.nextStoryButton;
            View nextStoryButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStoryButton == null) break missingId;
            id = R.id.nrOfViewersLayout;
            LinearLayout nrOfViewersLayout = ViewBindings.findChildViewById(rootView, id);
            if (nrOfViewersLayout == null) break missingId;
            id = R.id.nrViewersText;
            AppCompatTextView nrViewersText = ViewBindings.findChildViewById(rootView, id);
            if (nrViewersText == null) break missingId;
            id = R.id.overlayCoverImageView;
            AppCompatImageView overlayCoverImageView = ViewBindings.findChildViewById(rootView, id);
            if (overlayCoverImageView == null) break missingId;
            id = R.id.overlayVideoStickers;
            FrameLayout overlayVideoStickers = ViewBindings.findChildViewById(rootView, id);
            if (overlayVideoStickers == null) break missingId;
            id = R.id.playPauseStoryButton;
            AppCompatImageButton playPauseStoryButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseStoryButton == null) break missingId;
            id = R.id.previousStoryButton;
            View previousStoryButton = ViewBindings.findChildViewById(rootView, id);
            if (previousStoryButton == null) break missingId;
            id = R.id.storyDate;
            AppCompatTextView storyDate = ViewBindings.findChildViewById(rootView, id);
            if (storyDate == null) break missingId;
            id = R.id.storyImageView;
            PhotoView storyImageView = ViewBindings.findChildViewById(rootView, id);
            if (storyImageView == null) break missingId;
            id = R.id.storyMoreActionsButton;
            AppCompatImageButton storyMoreActionsButton = ViewBindings.findChildViewById(rootView, id);
            if (storyMoreActionsButton == null) break missingId;
            id = R.id.storyVideoPlayerView;
            PlayerView storyVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (storyVideoPlayerView == null) break missingId;
            id = R.id.userImageView;
            LFUserProfilePictureView userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) break missingId;
            id = R.id.userName;
            LFUserNameView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) break missingId;
            id = R.id.viewersList;
            RecyclerView viewersList = ViewBindings.findChildViewById(rootView, id);
            if (viewersList == null) break missingId;
            // The arguments must follow the constructor's parameter order. Several share a type,
            // such as the four AppCompatImageButtons, so a swap would still compile and bind the
            // wrong view.
            return new FragmentStoryItemBinding((ConstraintLayout) rootView, addNewStoryLayout, closeStoryButton,
                    headerLayout, muteUnmuteStoryButton, nextStoryButton, nrOfViewersLayout, nrViewersText,
                    overlayCoverImageView, overlayVideoStickers, playPauseStoryButton, previousStoryButton, storyDate,
                    storyImageView, storyMoreActionsButton, storyVideoPlayerView, userImageView, userName, viewersList);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
