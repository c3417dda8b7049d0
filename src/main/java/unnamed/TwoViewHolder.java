/*
 * View holder with two public, mutable view slots that callers fill in.
 */
package unnamed;

import android.view.View;

public final class TwoViewHolder extends ViewHolderBase {
    public View primaryView;
    public View secondaryView;
}
