/*
 * Holds the background, image and tag views of an included game-result layout. bind checks the
 * three ids in order through nested ifs and throws a NullPointerException naming the first absent
 * one. There is no inflate, so this class only binds an already-inflated subtree.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of a cam jam game's result (res/layout/user_game_win_layout.xml, included as a tile's
 * UserGameWinLayout in res/layout/fragment_go_live_camera.xml and as the offline preview's
 * offlineUserGameLayout): the picture, the tag and their background.
 */
public final class GameTagViews implements ViewBinding {
    /**
     * Typed as View and never cast, so bind accepts an include root of any class.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView tag;

    private GameTagViews(@NonNull View rootView, @NonNull LinearLayout background, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView tag) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.tag = tag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameTagViews bind(@NonNull View rootView) {
        // id is updated before each lookup, so falling out of the ifs leaves it at the view that
        // was not found. For example, it equals R.id.image when the background exists but the
        // image does not.
        int id = R.id.background;
        LinearLayout background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.tag;
                AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
                if (tag != null) {
                    return new GameTagViews(rootView, background, image, tag);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
