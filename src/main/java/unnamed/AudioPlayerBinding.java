package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding of a layout with five looked-up views, shared by several layouts; kind tells which
 * (0 the create-group dialog, 4 fragment_followers, 10 the audio message view, 12 list_item_gif_message,
 * 13 fragment_scheduled_post_details; -1 the custom message dialog, which passes no kind). The callers look the views up themselves, in the
 * order of the constructor; each getter names its view as its layout does.
 */
public final class AudioPlayerBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    public AudioPlayerBinding(View rootView, View view1, View view2, View view3, View view4, View view5, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    public AudioPlayerBinding(View rootView, View view1, View view2, View view3, View view4, View view5) {
        this(rootView, view1, view2, view3, view4, view5, -1);
    }

    /** Kind 4 (fragment_followers): its second and fourth views are includes, kept with their bindings. */
    public ViewBinding include2;
    public ViewBinding include4;

    public AudioPlayerBinding(View rootView, View view1, ViewBinding include2, View view3, ViewBinding include4, View view5, int kind) {
        this(rootView, view1, include2.getRoot(), view3, include4.getRoot(), view5, kind);
        this.include2 = include2;
        this.include4 = include4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // kind 0, the create-group dialog
    public View getCancelButton() { return view1; }
    public View getCharsLeft() { return view2; }
    public View getCloseButton() { return view3; }
    public View getCreateGroupButton() { return view4; }
    public View getGroupNameInput() { return view5; }

    // kind 4, fragment_followers
    public View getBackButton() { return view1; }
    public ViewBinding getEmptyList() { return include2; }
    public View getFollowersList() { return view3; }
    public ViewBinding getNoResults() { return include4; }
    public View getSearchView() { return view5; }

    // kind 10, the audio message view
    public View getPlayPauseButton() { return view1; }
    public View getSeekBar() { return view2; }
    public View getTimestampTextView() { return view3; }
    public View getTotalDurationTextView() { return view4; }
    public View getUserImageView() { return view5; }

    // kind 12, list_item_gif_message (view3 is its root again, the container)
    public View getGifImageView() { return view1; }
    public View getGifPlayerView() { return view2; }
    public View getLoadingGif() { return view4; }
    public View getPlayGifImageView() { return view5; }

    // the custom message dialog
    public View getMessageTextView() { return view1; }
    public View getNegativeButton() { return view2; }
    public View getPositiveButton() { return view3; }
    public View getSeparatorView() { return view4; }
    public View getTitleTextView() { return view5; }

    // kind 13, fragment_scheduled_post_details (view1 is getBackButton's)
    public static AudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scheduled_post_details, parent, attachToParent);
        View list = root.findViewById(R.id.postEventDetails);
        View title = root.findViewById(R.id.toolbarTitle);
        return new AudioPlayerBinding(root, root.findViewById(R.id.backButton), list, root.findViewById(R.id.moreOptionsButton), title, null, 13);
    }
    public RecyclerView getPostEventDetails() { return (RecyclerView) view2; }
    public View getMoreOptionsButton() { return view3; }
    public TextView getToolbarTitle() { return (TextView) view4; }
}
