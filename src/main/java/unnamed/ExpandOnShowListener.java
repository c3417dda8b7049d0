package unnamed;

import android.content.DialogInterface;

/**
 * Dialog show listener that moves the owner's sheet behavior to state 3 and then sets
 * expandedOnShow. The mode value picks a branch, but every branch does the same two steps, so any
 * int behaves the same.
 */
public final class ExpandOnShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final BottomSheetHostDialog owner;

    public ExpandOnShowListener(BottomSheetHostDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.owner = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Each case repeats one body. An edit to one branch must be copied to all eight, or the
        // modes will start to differ.
        switch (this.mode) {
            case 0:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            case 1:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            case 2:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            case 3:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            case 4:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            case 5:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            case 6:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
            default:
                owner.getSheetBehavior().setState(3);
                owner.getSheetBehavior().expandedOnShow = true;
                return;
        }
    }
}
