/*
 * Runs one view-model action for a given user, chosen by the integer actionId fixed at
 * construction, and returns Unit so it can serve as a Kotlin callback without arguments. Each call
 * reads the same three fields and performs exactly one of four operations.
 */
package unnamed;

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel;
import com.valvodor.loyalfanscreator.userlib.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserMenuAction implements Function0 {
    public final int actionId;
    public final ConversationMenuViewModel viewModel;
    public final User user;

    public UserMenuAction(ConversationMenuViewModel conversationMenuViewModel, User user2, int i) {
        this.actionId = i;
        this.viewModel = conversationMenuViewModel;
        this.user = user2;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        User user2 = this.user;
        ConversationMenuViewModel conversationMenuViewModel = this.viewModel;
        // Mapping: 0 posts menu items for the user's uid with the view model's memberList; 1 and 4
        // open the theme dialog for the uid; 2 and 5 put the user in pendingActionsState; 3 and
        // any other value, negatives included, put the user in selectedUserState. For example,
        // actionId 7 acts like 3.
        switch (i) {
            case 0:
                // memberList is read when invoke runs, not at construction, so the list held at
                // that moment is used.
                List memberList = conversationMenuViewModel.memberList;
                conversationMenuViewModel.postMenuItems(user2.getUid(), memberList);
                break;
            case 1:
                conversationMenuViewModel.showChangeThemeDialog(user2.getUid());
                break;
            case 2:
                conversationMenuViewModel.pendingActionsState.setValue(user2);
                break;
            case 3:
                conversationMenuViewModel.selectedUserState.setValue(user2);
                break;
            case 4:
                conversationMenuViewModel.showChangeThemeDialog(user2.getUid());
                break;
            case 5:
                conversationMenuViewModel.pendingActionsState.setValue(user2);
                break;
            default:
                conversationMenuViewModel.selectedUserState.setValue(user2);
                break;
        }
        return Unit.INSTANCE;
    }
}
