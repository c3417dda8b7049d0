/*
 * Adapts EditDiscountsSummaryBinding.inflate to a Kotlin (LayoutInflater) -> binding function. The
 * one shared instance keeps no state, so any caller can reuse it.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/** The edit discounts summary screen's binding factory: EditDiscountsSummaryBinding.inflate(LayoutInflater). */
public final class EditDiscountsSummaryBindingInflater implements Function1<LayoutInflater, EditDiscountsSummaryBinding> {
    public static final EditDiscountsSummaryBindingInflater instance = new EditDiscountsSummaryBindingInflater();

    @Override
    public final EditDiscountsSummaryBinding invoke(LayoutInflater inflater) {
        return EditDiscountsSummaryBinding.inflate(inflater);
    }
}
