/*
 * Callback whose action value selects between two jobs. Action 0 sends the delete request for a
 * global discount and subscribes a copy of itself, with action 1, to the mapped response. Any
 * other action pushes a view state for that discount.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.DeleteGlobalDiscountBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalDiscountDeleteAction implements Function1 {
    /**
     * 0 sends the delete request; any other value updates the view state.
     */
    public final int action;
    public final GlobalDiscountsViewModel viewModel;
    public final VideoDiscountModel discount;

    public GlobalDiscountDeleteAction(GlobalDiscountsViewModel globalDiscountsViewModel, VideoDiscountModel videoDiscountModel, int i) {
        this.action = i;
        this.viewModel = globalDiscountsViewModel;
        this.discount = videoDiscountModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        VideoDiscountModel videoDiscountModel = this.discount;
        GlobalDiscountsViewModel globalDiscountsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // delete the discount, then handle the result with action 1
                AudioStoreRepository2 audioStoreRepository2 = globalDiscountsViewModel.discountsRepository;
                // Throws NullPointerException here if the repository is null, before the request
                // is built.
                audioStoreRepository2.getClass();
                BaseViewModel.subscribeWithDefaults(globalDiscountsViewModel, audioStoreRepository2.remoteDataSource.api.deleteGlobalDiscount(new DeleteGlobalDiscountBody(videoDiscountModel.id)).map(ResponseMapper3.DELETE_DISCOUNT_MAPPER), new GlobalDiscountDeleteAction(globalDiscountsViewModel, videoDiscountModel, 1), null, 4);
                return Unit.INSTANCE;
            default:
                // The invoke argument is ignored in both branches.
                globalDiscountsViewModel.observeViewState(new Thumb3(videoDiscountModel, 11));
                return Unit.INSTANCE;
        }
    }
}
