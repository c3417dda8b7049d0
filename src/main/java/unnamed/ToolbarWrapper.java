/*
 * Keeps toolbar content and a bit set of display options, and applies option changes to the
 * Toolbar. setDisplayOptions compares the new and old bits and updates only the parts whose bits
 * flipped: navigation, logo, title and subtitle, or the custom view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarDecor {
    public Toolbar toolbar;
    public View customView;
    public Drawable defaultLogo;
    public Drawable logo;
    public int displayOptions;
    public int navDescriptionResId;
    public CharSequence navDescription;
    public CharSequence subtitle;
    public Drawable navIcon;
    public CharSequence title;
    public Drawable defaultNavIcon;
    public boolean menuPrepared;
    public boolean titleSet;
    public Window.Callback windowCallback;
    public MenuPresenterHolder menuPresenter;

    
    public final void updateNavigationDescription() {
        // Acts only while bit 4 is set; an empty or null text falls back to the resource id.
        if ((displayOptions & 4) == 0) {
            return;
        }
        if (TextUtils.isEmpty(navDescription)) {
            toolbar.setNavigationContentDescription(navDescriptionResId);
        } else {
            toolbar.setNavigationContentDescription(navDescription);
        }
    }

    public final void setDisplayOptions(int options) {
        Toolbar toolbar = this.toolbar;
        int old = this.displayOptions;
        // XOR keeps just the flipped bits: old 0 and new 6 give 6, so navigation and logo update
        // while title and custom view are left alone.
        int newOpts = options ^ old;
        // The field is stored before the helpers run, because updateNavigationDescription and
        // updateLogo read it rather than the argument.
        this.displayOptions = options;
        if (newOpts == 0) return;

        if ((newOpts & 4) != 0) {
            if ((options & 4) != 0) {
                updateNavigationDescription();
            }
            if ((this.displayOptions & 4) != 0) {
                Drawable nav = this.navIcon;
                // With no explicit icon, the default one is shown.
                if (nav == null) nav = this.defaultNavIcon;
                toolbar.setNavigationIcon(nav);
            } else {
                toolbar.setNavigationIcon(null);
            }
        }

        if ((newOpts & 3) != 0) updateLogo();

        if ((newOpts & 8) != 0) {
            if ((options & 8) != 0) {
                toolbar.setTitle(this.title);
                toolbar.setSubtitle(this.subtitle);
            } else {
                toolbar.setTitle(null);
                toolbar.setSubtitle(null);
            }
        }

        // A null custom view is never added or removed.
        if ((newOpts & 16) != 0 && this.customView != null) {
            if ((options & 16) != 0) {
                toolbar.addView(this.customView);
            } else {
                toolbar.removeView(this.customView);
            }
        }
    }

    public final void updateLogo() {
        int opts = this.displayOptions;
        Drawable logo;
        // Bit 2 decides whether any logo shows, and bit 1 then prefers the set logo, falling back
        // to the default when it is null. For options 2 alone, the default logo is used.
        if ((opts & 2) != 0) {
            if ((opts & 1) != 0) {
                logo = this.logo;
                if (logo == null) logo = this.defaultLogo;
            } else {
                logo = this.defaultLogo;
            }
        } else {
            logo = null;
        }
        this.toolbar.setLogo(logo);
    }
}
