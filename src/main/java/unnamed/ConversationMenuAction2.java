package unnamed;

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that updates the menu view state with the captured boolean.
 */
public final class ConversationMenuAction2 implements Function0 {
    public final int kind;
    public final ConversationMenuViewModel model;
    public final boolean state;

    public ConversationMenuAction2(ConversationMenuViewModel viewModel, boolean z, int i) {
        this.kind = i;
        this.model = viewModel;
        this.state = z;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.state;
        ConversationMenuViewModel conversationMenuViewModel = this.model;
        // Both kinds post the same MenuStateUpdate with tag 0, so kind does not change the result.
        switch (i) {
            case 0:
                conversationMenuViewModel.withViewState(new MenuStateUpdate(conversationMenuViewModel, z, 0));
                return Unit.INSTANCE;
            default:
                conversationMenuViewModel.withViewState(new MenuStateUpdate(conversationMenuViewModel, z, 0));
                return Unit.INSTANCE;
        }
    }
}
