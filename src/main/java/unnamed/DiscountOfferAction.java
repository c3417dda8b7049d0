/*
 * Zero-argument callback that, when run, reports the dismiss-confirmation action to the discount
 * offer view model and then hands a negative OfferResult to onResult.
 */
package unnamed;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DiscountOfferAction implements Function0 {
    /**
     * Only selects a branch in invoke, and no value changes what happens.
     */
    public final int mode;
    public final UserSubscriptionDiscountOfferViewModel viewModel;
    public final Function1 onResult;

    public DiscountOfferAction(UserSubscriptionDiscountOfferViewModel viewModel, Function1 onResult, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Function1 onResult = this.onResult;
        UserSubscriptionDiscountOfferViewModel viewModel = this.viewModel;
        // Every mode takes the same steps: the view model is told first, then onResult gets an
        // OfferResult built with false, and Unit is returned.
        switch (mode) {
            case 0:
                viewModel.handleAction(AnalyticsEvent.DISMISS_CONFIRMATION);
                onResult.invoke(new OfferResult(false));
                return Unit.INSTANCE;
            default:
                viewModel.handleAction(AnalyticsEvent.DISMISS_CONFIRMATION);
                onResult.invoke(new OfferResult(false));
                return Unit.INSTANCE;
        }
    }
}
