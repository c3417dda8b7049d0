/*
 * Function2 whose branch is fixed by kind, with all branches sharing one MutableState. Case 0
 * computes the normalised overlap of two Density3 rectangles and stores it as a PackedOffset.
 * Cases 1 and 2 keep an AppMonitorManager2 built from the state through the Composer and pass it
 * to MenuOptions.option. Case 3 and above read the state as a Boolean for StateIndicator.Content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Plain two-argument callback whose behaviour is chosen by kind. Case 0 stores the overlap
 * position of two rectangles in state. The other cases draw UI through a Composer.
 */
public final class OffsetCalculator implements Function2 {
    /**
     * Any value other than 0 to 4, including negatives, reaches the default branch, which behaves
     * like cases 3 and 4.
     */
    public final int kind;
    /**
     * Receives a PackedOffset in case 0 but is cast to Boolean in cases 3 and above, so the value
     * type held here must suit the kind chosen for this instance.
     */
    public final MutableState state;

    public OffsetCalculator(MutableState booleanState, int i) {
        this.kind = i;
        this.state = booleanState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Cases 1 and 2 compare this by identity with the result of ub.O() to decide whether a new
        // AppMonitorManager2 must be built and passed to k0.
        EmptyMarker empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                Density3 targetR = (Density3) p0;
                Density3 anchorR = (Density3) p1;
                // Centre of the overlap on each axis, as a fraction of the anchor's size.
                float fractionY = 1.0f;
                float fractionX;
                // Horizontal rule: an anchor lying wholly to the right of the target gives 0, one
                // wholly to the left gives 1, and a zero-width anchor gives 0.
                if (anchorR.left < targetR.right) {
                    if (anchorR.right <= targetR.left) {
                        fractionX = 1.0f;
                    } else if (anchorR.getWidth() != 0) {
                        int max = Math.max(targetR.left, anchorR.left);
                        // The midpoint is computed in int, so an odd sum is truncated before the
                        // float division. Example: target 0..100 and anchor 50..150 give max 50
                        // and min 100, midpoint 75, minus 50 is 25, and 25/100 = 0.25.
                        fractionX = (float) ((Math.min(targetR.right, anchorR.right) + max) / 2 - anchorR.left) / anchorR.getWidth();
                    } else {
                        fractionX = 0.0f;
                    }
                } else {
                    fractionX = 0.0f;
                }
                // The same rule applies vertically: an anchor wholly below the target gives 0, one
                // wholly above keeps the preset 1, and a zero-height anchor gives 0.
                if (anchorR.top < targetR.bottom) {
                    if (anchorR.bottom > targetR.top) {
                        if (anchorR.getHeight() != 0) {
                            int max = Math.max(targetR.top, anchorR.top);
                            fractionY = (float) ((Math.min(targetR.bottom, anchorR.bottom) + max) / 2 - anchorR.top) / anchorR.getHeight();
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                } else {
                    fractionY = 0.0f;
                }
                // Both fractions are packed into one long, which PackedOffset wraps so that a
                // single state write carries the x and y values together.
                long offset = Offsets.pack(fractionX, fractionY);
                this.state.setValue(new PackedOffset(offset));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) p0;
                int i = (Integer) p1;
                // Passes (i & 3) != 2 and the low bit of i to ub.R; when R returns false the
                // branch calls ub.U and emits nothing.
                boolean changed = (i & 3) != 2;
                int flag = i & 1;
                Composer ub = (Composer) c;
                if (ub.R(flag, changed)) {
                    Object remembered = ub.O();
                    if (remembered == empty) {
                        // A new AppMonitorManager2 is built with code 16 only when O() returns the
                        // empty sentinel, and it is then handed to k0.
                        remembered = new AppMonitorManager2(this.state, 16);
                        ub.k0(remembered);
                    }
                    // Case 1 passes 0 and true here, while case 2 passes 1 and false; both pass
                    // 438 and the kept callback.
                    MenuOptions.option(0, 438, ub, (Function0) remembered, true);
                } else {
                    ub.U();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c2 = (Composer) p0;
                int i2 = (Integer) p1;
                boolean changed = (i2 & 3) != 2;
                int flag = i2 & 1;
                Composer ub2 = (Composer) c2;
                if (ub2.R(flag, changed)) {
                    Object remembered = ub2.O();
                    if (remembered == empty) {
                        // Mirrors case 1 but builds the AppMonitorManager2 with code 14.
                        remembered = new AppMonitorManager2(this.state, 14);
                        ub2.k0(remembered);
                    }
                    MenuOptions.option(1, 438, ub2, (Function0) remembered, false);
                } else {
                    ub2.U();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c3 = (Composer) p0;
                int i3 = (Integer) p1;
                boolean changed = (i3 & 3) != 2;
                int flag = i3 & 1;
                Composer ub3 = (Composer) c3;
                if (ub3.R(flag, changed)) {
                    // The state's value is cast to Boolean, so a state holding a PackedOffset
                    // would throw ClassCastException here.
                    StateIndicator.INSTANCE.Content(0, ub3, null, (Boolean) this.state.getValue());
                } else {
                    ub3.U();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer c4 = (Composer) p0;
                int i4 = (Integer) p1;
                boolean changed = (i4 & 3) != 2;
                int flag = i4 & 1;
                Composer ub4 = (Composer) c4;
                if (ub4.R(flag, changed)) {
                    StateIndicator.INSTANCE.Content(0, ub4, null, (Boolean) this.state.getValue());
                } else {
                    ub4.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c5 = (Composer) p0;
                int i5 = (Integer) p1;
                boolean changed = (i5 & 3) != 2;
                int flag = i5 & 1;
                Composer ub5 = (Composer) c5;
                if (ub5.R(flag, changed)) {
                    StateIndicator.INSTANCE.Content(0, ub5, null, (Boolean) this.state.getValue());
                } else {
                    ub5.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
