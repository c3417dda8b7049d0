/*
 * Places a fixed set of measured children during layout. invoke receives a PlaceableScope and
 * positions each child relative to a shared baselineOffset. All positions derive from values
 * captured in the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {
    public final Measured firstPlaceable;
    public final Measured secondPlaceable;
    public final Measured thirdPlaceable;
    public final int width;
    public final PairValue alignment;
    public final SubcomposeMeasureScope density;
    public final int baselineOffset;
    public final int offsetY;
    public final Measured trailingPlaceable;
    public final PlacementOffset extraPlaceable;
    public final Measured extraTrailingPlaceable;
    public final Integer extraOffset;

    public LayoutPlacer(Measured first, Measured second, Measured third, int width, PairValue alignment, SubcomposeMeasureScope density, int baselineOffset, int offsetY, Measured trailing, PlacementOffset extra, Measured extraTrailing, Integer extraOffset) {
        this.firstPlaceable = first;
        this.secondPlaceable = second;
        this.thirdPlaceable = third;
        this.width = width;
        this.alignment = alignment;
        this.density = density;
        this.baselineOffset = baselineOffset;
        this.offsetY = offsetY;
        this.trailingPlaceable = trailing;
        this.extraPlaceable = extra;
        this.extraTrailingPlaceable = extraTrailing;
        this.extraOffset = extraOffset;
    }

    @Override
    public final Object invoke(Object argument) {
        PlaceableScope scope = (PlaceableScope)argument;
        PlaceableScope.place(scope, this.firstPlaceable, 0, 0);
        PlaceableScope.place(scope, this.secondPlaceable, 0, 0);
        // Example: width 300, third width 100, start inset 10 and end inset 0 give 210, which is
        // halved to x = 105. An odd sum is truncated by integer division.
        int sumEM = this.width - this.thirdPlaceable.width + this.alignment.startInset(this.density, this.density.getLayoutDirection()) - this.alignment.endInset(this.density, this.density.getLayoutDirection());
        // centre the third placeable horizontally within the remaining space
        int thirdX = sumEM / 2;
        // The third child's top edge sits offsetY above baselineOffset.
        PlaceableScope.place(scope, this.thirdPlaceable, thirdX, this.baselineOffset - this.offsetY);
        // Subtracting its own height puts the trailing child's bottom edge on baselineOffset.
        PlaceableScope.place(scope, this.trailingPlaceable, 0, this.baselineOffset - this.trailingPlaceable.height);
        PlacementOffset extra = this.extraPlaceable;
        if (extra != null) {
            // Runs only when extraPlaceable is non-null. extraOffset is then unboxed, so it must
            // also be non-null in that case.
            PlaceableScope.place(scope, this.extraTrailingPlaceable, extra.x, this.baselineOffset - this.extraOffset);
        }

        return Unit.INSTANCE;
    }
}
