package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding of a layout with four looked-up views, shared by several layouts (kind tells
 * which; 10 is layout_user_profile_picture_view: its placeholder text, picture, state background
 * and state icon). The callers look the views up themselves.
 */
public final class CampaignOffersBinding implements ViewBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public CampaignOffersBinding(View rootView, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
