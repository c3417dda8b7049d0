/*
 * An immutable value holding public and private viewer counts plus offline, private-mode and
 * counter-shown flags. It compares field by field, with a matching hash and a readable string.
 * copy builds a changed instance: each set bit in mask keeps that field from the source and
 * ignores the argument passed for it.
 */
package unnamed;

public final class ViewerCountState {

    public final int publicViewersCount;
    public final int privateViewersCount;
    public final boolean offlineMode;
    public final boolean privateMode;
    public final boolean counterIsDisplayed;

    /**
     * Defaults: both counts 0, offlineMode true, privateMode false, counterIsDisplayed true.
     */
    public ViewerCountState(int mask) {
        this(0, 0, true, false, true);
    }

    public ViewerCountState(int publicViewersCount, int privateViewersCount, boolean offlineMode, boolean privateMode, boolean counterIsDisplayed) {
        this.publicViewersCount = publicViewersCount;
        this.privateViewersCount = privateViewersCount;
        this.offlineMode = offlineMode;
        this.privateMode = privateMode;
        this.counterIsDisplayed = counterIsDisplayed;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 stand for publicViewersCount, privateViewersCount, offlineMode,
     * privateMode and counterIsDisplayed. E.g. mask 29 (1+4+8+16) keeps every field but
     * privateViewersCount, so only that argument is used; mask 0 uses every argument.
     */
    public static ViewerCountState copy(ViewerCountState viewerCountState, int publicViewersCount, int privateViewersCount, boolean offlineMode, boolean privateMode, boolean counterIsDisplayed, int mask) {
        if ((mask & 1) != 0) {
            publicViewersCount = viewerCountState.publicViewersCount;
        }
        if ((mask & 2) != 0) {
            privateViewersCount = viewerCountState.privateViewersCount;
        }
        if ((mask & 4) != 0) {
            offlineMode = viewerCountState.offlineMode;
        }
        if ((mask & 8) != 0) {
            privateMode = viewerCountState.privateMode;
        }
        if ((mask & 16) != 0) {
            counterIsDisplayed = viewerCountState.counterIsDisplayed;
        }
        return new ViewerCountState(publicViewersCount, privateViewersCount, offlineMode, privateMode, counterIsDisplayed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewerCountState)) {
            return false;
        }
        ViewerCountState viewerCountState = (ViewerCountState) obj;
        if (this.publicViewersCount != viewerCountState.publicViewersCount) {
            return false;
        }
        if (this.privateViewersCount != viewerCountState.privateViewersCount) {
            return false;
        }
        if (this.offlineMode != viewerCountState.offlineMode) {
            return false;
        }
        if (this.privateMode != viewerCountState.privateMode) {
            return false;
        }
        return this.counterIsDisplayed == viewerCountState.counterIsDisplayed;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals compares, in declaration order with multiplier
        // 31, so equal states hash alike.
        int hashCode = Integer.hashCode(this.publicViewersCount);
        hashCode = hashCode * 31 + Integer.hashCode(this.privateViewersCount);
        hashCode = hashCode * 31 + Boolean.hashCode(this.offlineMode);
        hashCode = hashCode * 31 + Boolean.hashCode(this.privateMode);
        return hashCode * 31 + Boolean.hashCode(this.counterIsDisplayed);
    }

    @Override
    public final String toString() {
        // The label is DisplayableViewersCounter, e.g. the defaults print as
        // DisplayableViewersCounter(publicViewersCount=0, privateViewersCount=0, offlineMode=true,
        // privateMode=false, counterIsDisplayed=true).
        return "DisplayableViewersCounter(publicViewersCount=" + this.publicViewersCount + ", privateViewersCount=" + this.privateViewersCount + ", offlineMode=" + this.offlineMode + ", privateMode=" + this.privateMode + ", counterIsDisplayed=" + this.counterIsDisplayed + ')';
    }
}
