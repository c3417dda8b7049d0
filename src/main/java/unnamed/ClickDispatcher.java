/*
 * Routes a view click to one of two click listeners held by a discount view state. The which code
 * fixed at construction picks the listener.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int which;
    public final NewGlobalDiscountViewState viewState;

    public ClickDispatcher(NewGlobalDiscountViewState newGlobalDiscountViewState, int which) {
        this.which = which;
        this.viewState = newGlobalDiscountViewState;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        NewGlobalDiscountViewState newGlobalDiscountViewState = this.viewState;
        switch (which) {
            case 0:
                newGlobalDiscountViewState.selectAudienceClickListener.invoke();
                return;
            // Any which other than 0 selects the discount listener, not only 1.
            default:
                newGlobalDiscountViewState.selectDiscountClickListener.invoke();
                return;
        }
    }
}
