/*
 * Groups independent static layout helpers that share no state and can be called in any order.
 * They link measured children to constraint widgets by a key, quote a string for output, place a
 * measured child from a constraint state, and reset a view group's layout params and margins.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

public abstract class LayoutUtils {
    /**
     * The key for each measurable is the value androidx.compose.ui.layout.a.a returns for it, or a
     * new CalendarItemStyle(14) when that is null. The key's toString names the widget to look up.
     * A matching widget, and its linked widget if present, get the measurable in g0 or h0.
     * Children whose key matches no widget are left unlinked.
     */
    public static final void attachMeasuredNodes(final LayoutManager layoutManager, final List list) {
        for (int size = list.size(), i = 0; i < size; ++i) {
            final Measurable measurable = (Measurable) list.get(i);
            Object columnWeightData = androidx.compose.ui.layout.a.a(measurable);
            if (columnWeightData == null) {
                measurable.y();
                columnWeightData = new CalendarItemStyle(14);
            }
            final ConstraintWidget widget = layoutManager.findWidget(columnWeightData.toString());
            if (widget != null) {
                widget.g0 = measurable;
                final LinkedWidget h0 = widget.h0;
                if (h0 != null) {
                    h0.h0 = measurable;
                }
            }
            measurable.y();
        }
    }

    /**
     * Wraps s in double quotes, writing a newline as %0A, a carriage return as %0D and a double
     * quote as %22, and copies every other char as is. For example a"b becomes "a%22b".
     */
    public static void appendQuoted(final String s, final StringBuilder sb) {
        sb.append('\"');
        for (int length = s.length(), i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            if (char1 == '\n') {
                sb.append("%0A");
            } else if (char1 == '\r') {
                sb.append("%0D");
            } else if (char1 == '\"') {
                sb.append("%22");
            } else {
                sb.append(char1);
            }
        }
        sb.append('\"');
    }

    public static void applyWidgetConstraints(final PlaceableScope placeableScope, final Measured measured, final ConstraintState constraintState) {
        // A state whose flags equal exactly 8 is not placed at all.
        if (constraintState.flags == 8) {
            return;
        }
        // All nine transform values must be NaN for a plain placement; any one of them being set
        // makes the code place with a layer instead.
        if (Float.isNaN(constraintState.pivotX) && Float.isNaN(constraintState.pivotY) && Float.isNaN(constraintState.scaleX) && Float.isNaN(constraintState.scaleY) && Float.isNaN(constraintState.translationX) && Float.isNaN(constraintState.translationY) && Float.isNaN(constraintState.translationZ) && Float.isNaN(constraintState.elevation) && Float.isNaN(constraintState.rotationX)) {
            // The two ints are packed into one long that serves as the position.
            PlaceableScope.place(placeableScope, measured, FloatAnimationUtils.packInts(constraintState.visibility, constraintState.layoutType));
            return;
        }
        // Only translationY is passed directly, with NaN turned into 0; the state itself is handed
        // to a PlayerInitCallback tagged 8.
        placeableScope.placeWithLayer(measured, constraintState.visibility, constraintState.layoutType, Float.isNaN(constraintState.translationY) ? 0.0f : constraintState.translationY, new PlayerInitCallback(constraintState, 8));
    }

    public static final void resetMargins(final CalendarViewConfig config, final CalendarLayoutInfo layoutInfo, final ViewGroup viewGroup) {
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. Each parent-decides
        // flag picks match-parent for its axis, otherwise wrap-content applies.
        final int n = config.getParentDecidesWidth$customcalendar_loyalfansRelease() ? -1 : -2;
        int n2;
        if (config.getParentDecidesHeight$customcalendar_loyalfansRelease()) {
            n2 = -1;
        } else {
            n2 = -2;
        }
        // A fresh params object replaces whatever the view group had, with all four margins set to
        // 0.
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(n, n2);
        params.bottomMargin = 0;
        params.topMargin = 0;
        params.setMarginStart(0);
        params.setMarginEnd(0);
        viewGroup.setLayoutParams(params);
    }
}
