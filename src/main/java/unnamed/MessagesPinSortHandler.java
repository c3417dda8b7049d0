/*
 * Turns a value from one of three inputs into the matching event for a MessagesPinGroupsViewModel.
 * Variant 0 sends a sort-by change, variant 1 a sort-direction change, and any other variant a
 * text change. Every branch null-checks its argument with getClass() and returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessagesPinSortHandler implements Function1 {
    /**
     * Set at construction. Any value other than 0 or 1 takes the text branch, so the argument must
     * then be a String.
     */
    public final int variant;
    public final MessagesPinGroupsViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        MessagesPinGroupsViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    SortBy sortBy = (SortBy) obj;
                    // getClass() throws NullPointerException for a null value before any event
                    // reaches the view model.
                    sortBy.getClass();
                    viewModel.onEvent(new SortByChangedEvent(sortBy));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SortDir sortDir = (SortDir) obj;
                    sortDir.getClass();
                    viewModel.onEvent(new SortDirChangedEvent(sortDir));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String text = (String) obj;
                    text.getClass();
                    viewModel.onEvent(new TextChangedEvent(text));
                    return Unit.INSTANCE;
                }
        }
    }

    public MessagesPinSortHandler(MessagesPinGroupsViewModel messagesPinGroupsViewModel, int i) {
        this.variant = i;
        this.viewModel = messagesPinGroupsViewModel;
    }
}
