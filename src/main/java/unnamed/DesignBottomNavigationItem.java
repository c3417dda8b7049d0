/*
 * A bottom navigation item view that gives the base view the design layout and default margin
 * resources it asks for; the constructor only passes the context up.
 */
package unnamed;

import android.content.Context;

import com.valvodor.loyalfanscreator.R;

public final class DesignBottomNavigationItem extends BottomNavigationItemView {
    public DesignBottomNavigationItem(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }
}
