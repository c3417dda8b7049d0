/*
 * Opens a bottom sheet dialog fully as soon as it appears, acting on the dialog stored at
 * construction rather than the one passed to onShow.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialog show listener that moves the owner's sheet behavior to state 3 (expanded) and then sets
 * skipCollapsed. The mode value picks a branch, but every branch does the same two steps, so any
 * int behaves the same.
 */
public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    /**
     * The dialog whose behavior is changed; onShow ignores its DialogInterface argument and always
     * acts on this one, so a listener attached to a different dialog would still change this
     * owner.
     */
    public final BottomSheetDialog owner;

    /**
     * No behavior is looked up here; onShow asks the owner for it on every show, so each show
     * expands the sheet again.
     */
    public ExpandOnShowListener(BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.owner = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                // The state is set first, then skipCollapsed, so the sheet is already expanded
                // when collapsing is ruled out. With skipCollapsed set, dragging down hides the
                // sheet instead of stopping at the collapsed height.
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            case 1:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            case 2:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            case 3:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            case 4:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            case 5:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            case 6:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
            default:
                owner.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                owner.getBehavior().setSkipCollapsed(true);
                return;
        }
    }
}
