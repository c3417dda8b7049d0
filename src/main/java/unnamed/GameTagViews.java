package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of a cam jam tile's game win tag (a tile's UserGameWinLayout in res/layout/fragment_go_live_camera.xml). */
public final class GameTagViews implements ViewBinding {
    @NonNull
    private final View rootView;

    private GameTagViews(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameTagViews bind(@NonNull View rootView) {
        return new GameTagViews(rootView);
    }
}
