/*
 * Click listener whose action is chosen by actionId. Id 0 goes back through the view model's app
 * navigator, and any other id slides in the new global discount screen on the navigator's
 * activity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel;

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
                ((GlobalDiscountsViewModel) globalDiscountsFragment.getViewModel()).getAppNavigator().goBack();
                return;
            // Any id other than 0 lands here.
            default:
                AppCompatActivity activity = ((GlobalDiscountsViewModel) globalDiscountsFragment.getViewModel()).getAppNavigator().getActivity();
                // If the navigator has no activity, the click does nothing.
                if (activity != null) {
                    // Made by class name through the activity's fragment factory, as AppNavigator makes screens.
                    FragmentNavigation.addFragmentSlideRight(activity, activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), "unnamed.NewGlobalDiscountFragment"), "NewGlobalDiscountFragment");
                    return;
                }
                return;
        }
    }
}
