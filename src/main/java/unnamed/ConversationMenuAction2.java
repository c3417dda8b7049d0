/*
 * Deferred action that, when invoked, pushes a MenuStateUpdate carrying the stored boolean into
 * the conversation menu view model and returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationMenuAction2 implements Function0 {
    public final int kind;
    public final ConversationMenuViewModel model;
    public final boolean state;

    public ConversationMenuAction2(ConversationMenuViewModel viewModel, boolean state, int kind) {
        this.kind = kind;
        this.model = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean state = this.state;
        ConversationMenuViewModel model = this.model;
        // Every kind value, 0 or any other, builds the same MenuStateUpdate with last argument 0,
        // so kind does not change what happens.
        switch (kind) {
            case 0:
                model.withViewState(new MenuStateUpdate(model, state, 0));
                return Unit.INSTANCE;
            default:
                model.withViewState(new MenuStateUpdate(model, state, 0));
                return Unit.INSTANCE;
        }
    }
}
