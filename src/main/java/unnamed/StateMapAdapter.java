/*
 * ViewModelContract whose every method switches on kind, yet every kind gives the same results.
 * Alignment lines are DefaultsHolder3.DEFAULT, width and height are zero, and each placement
 * method has an empty body.
 */
package unnamed;

import java.util.Map;

public final class StateMapAdapter implements ViewModelContract {
    public final int kind;
    public final DefaultsHolder3 alignmentLines;

    /**
     * Every kind, including values outside 1 and 2, stores the same DEFAULT value.
     */
    public StateMapAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.alignmentLines = DefaultsHolder3.DEFAULT;
                break;
            case 2:
                this.alignmentLines = DefaultsHolder3.DEFAULT;
                break;
            default:
                this.alignmentLines = DefaultsHolder3.DEFAULT;
                break;
        }
    }

    private final void placePrimary() {
    }

    private final void placeSecondary() {
    }

    private final void placeTertiary() {
    }

    @Override
    public final void placeChildren() {
        // Kinds 1 and 2 each have their own placement method; any other value, 0 included, uses
        // placePrimary.
        switch (this.kind) {
            case 1:
                placeSecondary();
                break;
            case 2:
                placeTertiary();
                break;
            default:
                placePrimary();
                break;
        }
    }

    @Override
    public final Map getAlignmentLines() {
        // Returns the value fixed in the constructor for any kind.
        switch (this.kind) {
            case 0:
                return this.alignmentLines;
            case 1:
                return this.alignmentLines;
            default:
                return this.alignmentLines;
        }
    }

    @Override
    public final int getHeight() {
        // The size is 0 by 0 for every kind, and getWidth below matches.
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }
}
