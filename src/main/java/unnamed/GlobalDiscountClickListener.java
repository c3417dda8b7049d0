package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel;

/**
 * One listener serves two buttons, picked by actionId: 0 navigates back, and any other value opens
 * NewGlobalDiscountFragment.
 */
public final class GlobalDiscountClickListener implements View.OnClickListener {
    public final int actionId;
    public final GlobalDiscountsFragment fragment;

    public GlobalDiscountClickListener(GlobalDiscountsFragment globalDiscountsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = globalDiscountsFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        GlobalDiscountsFragment globalDiscountsFragment = this.fragment;
        switch (actionId) {
            case 0:
                ((GlobalDiscountsViewModel) globalDiscountsFragment.getViewModel()).navigation.back();
                return;
            default:
                pp activity = ((GlobalDiscountsViewModel) globalDiscountsFragment.getViewModel()).navigation.currentActivity();
                // With no current activity the click does nothing. The class name string is the
                // fragment tag.
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideRight(activity, new NewGlobalDiscountFragment(), "NewGlobalDiscountFragment");
                    return;
                }
                return;
        }
    }
}
