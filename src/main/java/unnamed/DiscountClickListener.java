/*
 * Routes clicks from the new video-store discount screen to its view model, choosing the action by
 * the kind fixed at construction. Kinds 0, 1 and 3 reset the settings repository. Kind 2 saves a
 * fixed GlobalDiscountParams. Any other kind registers a state reset and then runs a callback on
 * the view state. Each branch fetches the view model from the owning fragment when the click
 * happens instead of keeping it in a field.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.GlobalDiscountParams;

public final class DiscountClickListener implements View.OnClickListener {
    public final int kind;
    public final NewVideoStoreDiscountFragment owner;

    public DiscountClickListener(NewVideoStoreDiscountFragment dis, int ki) {
        this.kind = ki;
        this.owner = dis;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                final NewVideoStoreDiscountViewModel vM1 =
                        (NewVideoStoreDiscountViewModel) this.owner.getViewModel();
                vM1.settingsRepository.reset();
                return;
            case 1:
                final NewVideoStoreDiscountViewModel vM2 =
                        (NewVideoStoreDiscountViewModel) this.owner.getViewModel();
                vM2.settingsRepository.reset();
                return;
            case 2:
                final NewVideoStoreDiscountViewModel vM3 =
                        (NewVideoStoreDiscountViewModel) this.owner.getViewModel();
                // Builds the saved parameters from literal values only, so nothing from the
                // fragment or the clicked view feeds into what is saved.
                GlobalDiscountParams params = new GlobalDiscountParams(  null, null,
                        null, null, null, 0,
                        null, null, null, null, null,
                        null, false, true, false, false,
                        true, 57343, null);
                vM3.settingsRepository.save(params);
                return;
            case 3:
                final NewVideoStoreDiscountViewModel vM4 =
                        (NewVideoStoreDiscountViewModel) this.owner.getViewModel();
                vM4.settingsRepository.reset();
                return;
            default:
                final NewVideoStoreDiscountViewModel vM5 =
                        (NewVideoStoreDiscountViewModel) this.owner.getViewModel();
                // Registers the reset function first and only then runs the callback on the same
                // view model, so both act on vM5 in that order.
                vM5.observeViewState(new StateResetFunction(10));
                vM5.withViewState(new VideoStoreDiscountCallback(vM5,1));
                return;
        }
    }


}
