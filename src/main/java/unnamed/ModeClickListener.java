/*
 * One click listener class serves several buttons of the go-live camera screen, and the mode fixed
 * at construction chooses the action. Modes 0 to 2 toggle mute for the cam jam user with that
 * index. Modes 3 to 6 select user -1, 0, 1 or 2, and any other mode selects -2.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final GoLiveCameraFragment owner;

    public ModeClickListener(GoLiveCameraFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        GoLiveCameraFragment fragment = this.owner;
        // The view model is looked up through the fragment at click time rather than stored in
        // this listener.
        switch (mode) {
            case 0:
                fragment.getViewModel().toggleCamJamUserMute(0);
                return;
            case 1:
                fragment.getViewModel().toggleCamJamUserMute(1);
                return;
            case 2:
                fragment.getViewModel().toggleCamJamUserMute(2);
                return;
            case 3:
                fragment.getViewModel().selectCamJamUser(-1);
                return;
            case 4:
                fragment.getViewModel().selectCamJamUser(0);
                return;
            case 5:
                fragment.getViewModel().selectCamJamUser(1);
                return;
            case 6:
                fragment.getViewModel().selectCamJamUser(2);
                return;
            default:
                fragment.getViewModel().selectCamJamUser(-2);
                return;
        }
    }
}
