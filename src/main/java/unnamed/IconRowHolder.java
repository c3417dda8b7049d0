package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a detailed settings menu row (layout list_item_settings_detailed_menu_option), as
 * ViewHolderAdapter finds them and ItemBinder (row 17) names them: the enabled mark, the end arrow,
 * the title, its description, the start icon and the label badge.
 */
public final class IconRowHolder implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final ImageView divider;
    public final ImageView arrow;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final ImageView icon;
    public final AppCompatTextView badge;

    public IconRowHolder(ConstraintLayout rootView, ImageView enabledIcon, ImageView endIcon, AppCompatTextView menuItem,
            AppCompatTextView menuItemDescription, ImageView menuItemIcon, AppCompatTextView menuLabel) {
        this.rootView = rootView;
        this.divider = enabledIcon;
        this.arrow = endIcon;
        this.title = menuItem;
        this.subtitle = menuItemDescription;
        this.icon = menuItemIcon;
        this.badge = menuLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
