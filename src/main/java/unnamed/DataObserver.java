/*
 * Relays adapter data-set notifications to one of three targets chosen by kind: 0 a
 * DeepLinkHandler, 1 a TabLayout, any other value a ViewPager. The target is cast on each
 * callback, so its runtime type must match the kind given to the constructor or a
 * ClassCastException follows.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class DataObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) this.target;
                // Data is refreshed only while the dialog is visible; changes that arrive while it
                // is hidden are ignored.
                if (deepLinkHandler.dialog.isShowing()) {
                    deepLinkHandler.updateData();
                }
                return;
            case 1:
                ((TabLayout) this.target).j();
                return;
            default:
                ((ViewPager) this.target).e();
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                ((DeepLinkHandler) this.target).dismiss();
                return;
            case 1:
                ((TabLayout) this.target).j();
                return;
            default:
                ((ViewPager) this.target).e();
                return;
        }
    }
}
