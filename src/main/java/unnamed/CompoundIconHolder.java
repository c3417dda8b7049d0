package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a plain settings menu row (layout list_item_settings_menu_option): one text with its
 * icon and arrow as compound drawables (ItemBinder row 18).
 */
public final class CompoundIconHolder implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatTextView label;

    public CompoundIconHolder(ConstraintLayout rootView, AppCompatTextView menuItem) {
        this.rootView = rootView;
        this.label = menuItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
