/*
 * Holds the cam jam tip bar's views: a score text and its LinearLayout for each of the local,
 * second, third and forth slots, plus three separator images named for two, three and four users.
 * CamJamBinding keeps an instance as its camjamBattleTipBar field. Nothing here inflates or looks
 * up views, so the caller must pass each one in.
 */
package unnamed;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the cam jam tip bar in res/layout/fragment_go_live_camera.xml. */
public final class CamJamTipBarBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is held apart from the public camjamBattleTipBar
     * field, though both are ConstraintLayouts.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each slot keeps the score text and its LinearLayout as separate fields, so the text and the
     * layout around it can be changed independently.
     */
    @NonNull
    public final AppCompatTextView camjamForthUserTipScore;
    @NonNull
    public final LinearLayout camjamForthUserTipScoreLayout;
    @NonNull
    public final AppCompatImageView camjamFourUsersSeparator;
    @NonNull
    public final AppCompatTextView camjamLocalUserTipScore;
    @NonNull
    public final LinearLayout camjamLocalUserTipScoreLayout;
    @NonNull
    public final AppCompatTextView camjamSecondUserTipScore;
    @NonNull
    public final LinearLayout camjamSecondUserTipScoreLayout;
    @NonNull
    public final AppCompatTextView camjamThirdUserTipScore;
    @NonNull
    public final LinearLayout camjamThirdUserTipScoreLayout;
    @NonNull
    public final AppCompatImageView camjamThreeUsersSeparator;
    @NonNull
    public final ConstraintLayout camjamBattleTipBar;
    @NonNull
    public final AppCompatImageView camjamTwoUsersSeparator;

    /**
     * Arguments are positional and several share a type (four score texts, four LinearLayouts,
     * three separator images, two ConstraintLayouts). Swapping two of one type still compiles and
     * binds the wrong view, so callers must follow this order.
     */
    public CamJamTipBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView camjamForthUserTipScore, @NonNull LinearLayout camjamForthUserTipScoreLayout, @NonNull AppCompatImageView camjamFourUsersSeparator, @NonNull AppCompatTextView camjamLocalUserTipScore, @NonNull LinearLayout camjamLocalUserTipScoreLayout, @NonNull AppCompatTextView camjamSecondUserTipScore, @NonNull LinearLayout camjamSecondUserTipScoreLayout, @NonNull AppCompatTextView camjamThirdUserTipScore, @NonNull LinearLayout camjamThirdUserTipScoreLayout, @NonNull AppCompatImageView camjamThreeUsersSeparator, @NonNull ConstraintLayout camjamBattleTipBar, @NonNull AppCompatImageView camjamTwoUsersSeparator) {
        this.rootView = rootView;
        this.camjamForthUserTipScore = camjamForthUserTipScore;
        this.camjamForthUserTipScoreLayout = camjamForthUserTipScoreLayout;
        this.camjamFourUsersSeparator = camjamFourUsersSeparator;
        this.camjamLocalUserTipScore = camjamLocalUserTipScore;
        this.camjamLocalUserTipScoreLayout = camjamLocalUserTipScoreLayout;
        this.camjamSecondUserTipScore = camjamSecondUserTipScore;
        this.camjamSecondUserTipScoreLayout = camjamSecondUserTipScoreLayout;
        this.camjamThirdUserTipScore = camjamThirdUserTipScore;
        this.camjamThirdUserTipScoreLayout = camjamThirdUserTipScoreLayout;
        this.camjamThreeUsersSeparator = camjamThreeUsersSeparator;
        this.camjamBattleTipBar = camjamBattleTipBar;
        this.camjamTwoUsersSeparator = camjamTwoUsersSeparator;
    }

    /**
     * Returns rootView rather than camjamBattleTipBar.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
