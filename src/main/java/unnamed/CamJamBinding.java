/*
 * Gathers the views of the go-live camera screen around four participant slots (local, second,
 * third and forth). Each slot repeats the same set: wins text, colour image, finish-game layout,
 * GameTagViews, name text and its layout, and a video layout with its own parent; the three remote
 * slots also have a volume button. The constructor takes every view positionally and stores it
 * unchanged. Nothing here finds or inflates views, so the caller must look each one up first.
 * getRoot hands back rootView, which is held apart from the public rootLayout field.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.norvanix.fpwcsapi.layout.PercentFrameLayout;
import org.webrtc.SurfaceViewRenderer;

/** View binding of res/layout/fragment_go_live_camera.xml (GoLiveCameraFragment looks its views up). */
public final class CamJamBinding implements ViewBinding {
    /**
     * Private and only reachable through getRoot; it is a separate parameter from rootLayout, so
     * the two can be different views, and code wanting the screen's root should call getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomLiveCameraGuideline;
    @NonNull
    public final AppCompatImageView camJamExitFullScreen;
    /**
     * A nested binding rather than a view: the tip bar's own score and separator views are reached
     * through it.
     */
    @NonNull
    public final CamJamTipBarBinding camjamBattleTipBar;
    @NonNull
    public final AppCompatTextView camjamGameCountDown;
    /**
     * A single finish-game layout not tied to any slot, unlike the per-user finish layouts below.
     */
    @NonNull
    public final FrameLayout drawFinishGameLayout;
    /**
     * Start of the forth slot; its fields match the second and third slots type for type and in
     * the same order.
     */
    @NonNull
    public final AppCompatTextView forthUserCamJamWins;
    @NonNull
    public final ImageView forthUserColorImage;
    @NonNull
    public final FrameLayout forthUserFinishGameLayout;
    @NonNull
    public final GameTagViews forthUserGameWinLayout;
    @NonNull
    public final AppCompatTextView forthUserName;
    @NonNull
    public final LinearLayout forthUserNameLayout;
    @NonNull
    public final AppCompatImageView forthUserVolumeButton;
    /**
     * Each slot keeps its PercentFrameLayout video layout and a separate ConstraintLayout parent
     * field, so code can reach either one without walking the view tree.
     */
    @NonNull
    public final PercentFrameLayout forthVideoLayout;
    @NonNull
    public final ConstraintLayout forthVideoLayoutParent;
    @NonNull
    public final ConstraintLayout liveCameraLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Start of the local slot, which differs from the remote ones: it has no volume button and is
     * the only slot with a video view of its own (localVideoView).
     */
    @NonNull
    public final AppCompatTextView localUserCamJamWins;
    @NonNull
    public final ImageView localUserColorImage;
    @NonNull
    public final FrameLayout localUserFinishGameLayout;
    @NonNull
    public final GameTagViews localUserGameWinLayout;
    @NonNull
    public final AppCompatTextView localUserName;
    @NonNull
    public final LinearLayout localUserNameLayout;
    @NonNull
    public final PercentFrameLayout localVideoLayout;
    @NonNull
    public final ConstraintLayout localVideoLayoutParent;
    /**
     * A WebRTC SurfaceViewRenderer, the only renderer this binding holds; the remote slots expose
     * just their PercentFrameLayout containers.
     */
    @NonNull
    public final SurfaceViewRenderer localVideoView;
    /**
     * Second slot, with the same field types as the third and forth slots, in the same order.
     */
    @NonNull
    public final AppCompatTextView secondUserCamJamWins;
    @NonNull
    public final ImageView secondUserColorImage;
    @NonNull
    public final FrameLayout secondUserFinishGameLayout;
    @NonNull
    public final GameTagViews secondUserGameWinLayout;
    @NonNull
    public final AppCompatTextView secondUserName;
    @NonNull
    public final LinearLayout secondUserNameLayout;
    @NonNull
    public final AppCompatImageView secondUserVolumeButton;
    @NonNull
    public final PercentFrameLayout secondVideoLayout;
    @NonNull
    public final ConstraintLayout secondVideoLayoutParent;
    @NonNull
    public final AppCompatTextView thirdUserCamJamWins;
    @NonNull
    public final ImageView thirdUserColorImage;
    @NonNull
    public final FrameLayout thirdUserFinishGameLayout;
    @NonNull
    public final GameTagViews thirdUserGameWinLayout;
    @NonNull
    public final AppCompatTextView thirdUserName;
    @NonNull
    public final LinearLayout thirdUserNameLayout;
    @NonNull
    public final AppCompatImageView thirdUserVolumeButton;
    @NonNull
    public final PercentFrameLayout thirdVideoLayout;
    @NonNull
    public final ConstraintLayout thirdVideoLayoutParent;
    @NonNull
    public final Guideline topLiveCameraGuideline;

    /**
     * Parameters run in the same order as the fields, and many share a type (seven
     * ConstraintLayouts, five FrameLayouts, four GameTagViews, nine AppCompatTextViews). Two
     * swapped arguments of one type still compile and silently bind the wrong view, so every call
     * site must follow this order exactly.
     */
    public CamJamBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomLiveCameraGuideline, @NonNull AppCompatImageView camJamExitFullScreen, @NonNull CamJamTipBarBinding camjamBattleTipBar, @NonNull AppCompatTextView camjamGameCountDown, @NonNull FrameLayout drawFinishGameLayout, @NonNull AppCompatTextView forthUserCamJamWins, @NonNull ImageView forthUserColorImage, @NonNull FrameLayout forthUserFinishGameLayout, @NonNull GameTagViews forthUserGameWinLayout, @NonNull AppCompatTextView forthUserName, @NonNull LinearLayout forthUserNameLayout, @NonNull AppCompatImageView forthUserVolumeButton, @NonNull PercentFrameLayout forthVideoLayout, @NonNull ConstraintLayout forthVideoLayoutParent, @NonNull ConstraintLayout liveCameraLayout, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView localUserCamJamWins, @NonNull ImageView localUserColorImage, @NonNull FrameLayout localUserFinishGameLayout, @NonNull GameTagViews localUserGameWinLayout, @NonNull AppCompatTextView localUserName, @NonNull LinearLayout localUserNameLayout, @NonNull PercentFrameLayout localVideoLayout, @NonNull ConstraintLayout localVideoLayoutParent, @NonNull SurfaceViewRenderer localVideoView, @NonNull AppCompatTextView secondUserCamJamWins, @NonNull ImageView secondUserColorImage, @NonNull FrameLayout secondUserFinishGameLayout, @NonNull GameTagViews secondUserGameWinLayout, @NonNull AppCompatTextView secondUserName, @NonNull LinearLayout secondUserNameLayout, @NonNull AppCompatImageView secondUserVolumeButton, @NonNull PercentFrameLayout secondVideoLayout, @NonNull ConstraintLayout secondVideoLayoutParent, @NonNull AppCompatTextView thirdUserCamJamWins, @NonNull ImageView thirdUserColorImage, @NonNull FrameLayout thirdUserFinishGameLayout, @NonNull GameTagViews thirdUserGameWinLayout, @NonNull AppCompatTextView thirdUserName, @NonNull LinearLayout thirdUserNameLayout, @NonNull AppCompatImageView thirdUserVolumeButton, @NonNull PercentFrameLayout thirdVideoLayout, @NonNull ConstraintLayout thirdVideoLayoutParent, @NonNull Guideline topLiveCameraGuideline) {
        // Plain field copies with no checks; the @NonNull annotations are not enforced at run
        // time, so a null passed here only fails later, when that field is used.
        this.rootView = rootView;
        this.bottomLiveCameraGuideline = bottomLiveCameraGuideline;
        this.camJamExitFullScreen = camJamExitFullScreen;
        this.camjamBattleTipBar = camjamBattleTipBar;
        this.camjamGameCountDown = camjamGameCountDown;
        this.drawFinishGameLayout = drawFinishGameLayout;
        this.forthUserCamJamWins = forthUserCamJamWins;
        this.forthUserColorImage = forthUserColorImage;
        this.forthUserFinishGameLayout = forthUserFinishGameLayout;
        this.forthUserGameWinLayout = forthUserGameWinLayout;
        this.forthUserName = forthUserName;
        this.forthUserNameLayout = forthUserNameLayout;
        this.forthUserVolumeButton = forthUserVolumeButton;
        this.forthVideoLayout = forthVideoLayout;
        this.forthVideoLayoutParent = forthVideoLayoutParent;
        this.liveCameraLayout = liveCameraLayout;
        this.rootLayout = rootLayout;
        this.localUserCamJamWins = localUserCamJamWins;
        this.localUserColorImage = localUserColorImage;
        this.localUserFinishGameLayout = localUserFinishGameLayout;
        this.localUserGameWinLayout = localUserGameWinLayout;
        this.localUserName = localUserName;
        this.localUserNameLayout = localUserNameLayout;
        this.localVideoLayout = localVideoLayout;
        this.localVideoLayoutParent = localVideoLayoutParent;
        this.localVideoView = localVideoView;
        this.secondUserCamJamWins = secondUserCamJamWins;
        this.secondUserColorImage = secondUserColorImage;
        this.secondUserFinishGameLayout = secondUserFinishGameLayout;
        this.secondUserGameWinLayout = secondUserGameWinLayout;
        this.secondUserName = secondUserName;
        this.secondUserNameLayout = secondUserNameLayout;
        this.secondUserVolumeButton = secondUserVolumeButton;
        this.secondVideoLayout = secondVideoLayout;
        this.secondVideoLayoutParent = secondVideoLayoutParent;
        this.thirdUserCamJamWins = thirdUserCamJamWins;
        this.thirdUserColorImage = thirdUserColorImage;
        this.thirdUserFinishGameLayout = thirdUserFinishGameLayout;
        this.thirdUserGameWinLayout = thirdUserGameWinLayout;
        this.thirdUserName = thirdUserName;
        this.thirdUserNameLayout = thirdUserNameLayout;
        this.thirdUserVolumeButton = thirdUserVolumeButton;
        this.thirdVideoLayout = thirdVideoLayout;
        this.thirdVideoLayoutParent = thirdVideoLayoutParent;
        this.topLiveCameraGuideline = topLiveCameraGuideline;
    }

    /**
     * Returns rootView, not rootLayout; ViewBinding users such as a fragment's onCreateView take
     * this as the screen's view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
