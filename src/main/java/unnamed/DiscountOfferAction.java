package unnamed;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dismiss callback for the discount offer. It logs DISMISS before it reports OfferResult(false),
 * so the log entry comes first.
 */
public final class DiscountOfferAction implements Function0 {
    public final int mode;
    public final UserSubscriptionDiscountOfferViewModel viewModel;
    public final Function1 onResult;

    public DiscountOfferAction(UserSubscriptionDiscountOfferViewModel userSubscriptionDiscountOfferViewModel, Function1 function1, int i) {
        this.mode = i;
        this.viewModel = userSubscriptionDiscountOfferViewModel;
        this.onResult = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Function1 function1 = this.onResult;
        UserSubscriptionDiscountOfferViewModel userSubscriptionDiscountOfferViewModel = this.viewModel;
        // Mode 0 and every other mode behave the same.
        switch (i) {
            case 0:
                userSubscriptionDiscountOfferViewModel.handleAction(AnalyticsEvent.DISMISS_CONFIRMATION);
                function1.invoke(new OfferResult(false));
                return Unit.INSTANCE;
            default:
                userSubscriptionDiscountOfferViewModel.handleAction(AnalyticsEvent.DISMISS_CONFIRMATION);
                function1.invoke(new OfferResult(false));
                return Unit.INSTANCE;
        }
    }
}
