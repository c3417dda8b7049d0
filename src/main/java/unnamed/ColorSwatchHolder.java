package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an earnings summary row (layout list_item_income_summary), which ViewHolderAdapter
 * kind 4 looks up, under the names ItemBinder row 4 binds: the amount (subtitle), the income type
 * (title) and the row itself (its swatch).
 */
public final class ColorSwatchHolder implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout swatch;

    public ColorSwatchHolder(ConstraintLayout rootView, AppCompatTextView subtitleView, AppCompatTextView titleView,
            ConstraintLayout swatch) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.swatch = swatch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
