/*
 * One Function1 class serves as many callbacks of the block-user dialog, and caseId chooses the
 * branch of invoke. The toggle cases are 8 for social, 10 for live, 9 for general blocking and 11
 * for messaging. They read the dialog state, call the followers API or the chat topic, and pass a
 * follow-up BlockUserAction as the success callback. Those follow-ups, cases 0 to 3, hand
 * observeViewState another instance (5, 6, 7 or 4) that writes the new flag into the state and
 * into the navigator. Every branch returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel;
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent;
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody;
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnSocialBody;
import com.valvodor.loyalfanscreator.userlib.model.body.UnblockUserOnGeneralBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockUserAction implements Function1 {
   /**
    * Selects the branch of invoke; any value other than 0 to 11 runs the default branch.
    */
   public final int caseId;
   public final BlockUserDialogViewModel viewModel;
   public final String userId;

   public BlockUserAction(BlockUserDialogViewModel viewModel, String userId, int caseId) {
      this.caseId = caseId;
      this.viewModel = viewModel;
      this.userId = userId;
   }

   /**
    * Fixed to case 11, the messaging block toggle.
    */
   public BlockUserAction(String userId, BlockUserDialogViewModel viewModel) {
      this.caseId = 11;
      this.userId = userId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object input) {
      String userId = this.userId;
      BlockUserDialogViewModel viewModel = this.viewModel;
      switch(this.caseId) {
      // Cases 0 to 3 are success callbacks for the API calls in cases 8 and 10, and each schedules
      // the matching flag writer. For example, case 0 (social unblock succeeded) schedules case 5,
      // which clears isSocialBlocked.
      case 0:
         viewModel.observeViewState(new BlockUserAction(viewModel, userId, 5));
         return Unit.INSTANCE;
      case 1:
         viewModel.observeViewState(new BlockUserAction(viewModel, userId, 6));
         return Unit.INSTANCE;
      case 2:
         viewModel.observeViewState(new BlockUserAction(viewModel, userId, 7));
         return Unit.INSTANCE;
      case 3:
         viewModel.observeViewState(new BlockUserAction(viewModel, userId, 4));
         return Unit.INSTANCE;
      // Cases 4 to 7 set one flag on the state and mirror it in the navigator, so both hold the
      // same value. Cases 4 and 6 set live and social blocked; cases 5 and 7 clear social and
      // live.
      case 4: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         state.isLiveBlocked = true;
         viewModel.eventBus.setLiveBlocked(userId, true);
         return Unit.INSTANCE;
      }
      case 5: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         state.isSocialBlocked = false;
         viewModel.eventBus.setSocialBlocked(userId, false);
         return Unit.INSTANCE;
      }
      case 6: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         state.isSocialBlocked = true;
         viewModel.eventBus.setSocialBlocked(userId, true);
         return Unit.INSTANCE;
      }
      case 7: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         state.isLiveBlocked = false;
         viewModel.eventBus.setLiveBlocked(userId, false);
         return Unit.INSTANCE;
      }
      case 8: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         // A user who is already social-blocked is unblocked, otherwise blocked; the flag itself
         // changes only later, through case 0 or 1 on success.
         if (state.isSocialBlocked) {
            GroupRepository unblockAction = viewModel.unblockUserAction;
            UserActionsRepository repository = unblockAction.repository;
            BaseViewModel.subscribeWithDefaults(viewModel, repository.getFollowersApi().unblockFriendOnSocial(new BlockUserOnSocialBody(userId)).map(MultiCallbackHandler.BLOCK_USER_MAPPER), new BlockUserAction(viewModel, userId, 0), (Function1)null);
         } else {
            GroupRepository blockAction = viewModel.blockUserAction;
            UserActionsRepository repository = blockAction.repository;
            BaseViewModel.subscribeWithDefaults(viewModel, repository.getFollowersApi().blockFriendOnSocial(new BlockUserOnSocialBody(userId)).map(ResponseMapper5.blockUserMapper), new BlockUserAction(viewModel, userId, 1), (Function1)null);
         }

         return Unit.INSTANCE;
      }
      case 9: {
         FlowWrapper resultHandler = viewModel.resultHandler;
         BlockUserNavigator eventBus = viewModel.eventBus;
         BlockUserDialogState state = (BlockUserDialogState)input;
         // Generally blocked: the user is unblocked on the server and an unblock event goes out on
         // the private-block topic. Both block streams and the live and social flags are cleared
         // at once, not in the reply callback; BlockUserResultAction case 0 receives the server
         // reply.
         if (state.isGeneralBlocked) {
            GroupRepository confirmAction = viewModel.confirmAction;
            UserActionsRepository repository = confirmAction.repository;
            BaseViewModel.subscribeWithDefaults(viewModel, repository.getFollowersApi().unblockUserOnGeneral(new UnblockUserOnGeneralBody(userId)).map(MultiCallbackHandler.BLOCK_USER_MAPPER), new BlockUserResultAction(viewModel, state, 0), (Function1)null);
            Class<BlockEvent> eventClass = BlockEvent.class;
            BlockEvent event = new BlockEvent("", userId, "unblock");
            BaseViewModel.subscribeWithDefaults(viewModel, resultHandler.wrapAsFlow(new ChatTopicRequest(eventClass, event, "private-block")), (Function1)null, (Function1)null);
            eventBus.blockUpdates.onNext(new BlockedUser(userId, false));
            eventBus.blockStateUpdates.onNext(new BlockedUser(userId, false));
            eventBus.setLiveBlocked(userId, false);
            eventBus.setSocialBlocked(userId, false);
         } else if (state.showSubscriberPasswordDialog) {
            EventChannel dialogState = viewModel.mutableDialogState;
            // A subscriber is blocked only after the password is confirmed: the dialog asks for it,
            // naming the fan and the subscription that ends.
            BlockRequest request = new BlockRequest();
            request.userName = state.userName;
            request.subscriptionPrice = state.subscriptionPrice != null ? state.subscriptionPrice : 0.0;
            // This runs off the main thread (observeViewState's deferred call): posted to it.
            dialogState.postValue(request);
         } else {
            // Not blocked and no password needed: the mirror of the unblock branch, which blocks
            // on the server, sends a block event and sets every flag to true.
            // BlockUserResultAction case 1 receives the reply.
            GroupRepository cancelAction = viewModel.cancelAction;
            BaseViewModel.subscribeWithDefaults(viewModel, cancelAction.repository.blockOnGeneral((String)null, userId).map(MultiCallbackHandler.BLOCK_USER_MAPPER), new BlockUserResultAction(viewModel, state, 1), (Function1)null);
            Class<BlockEvent> eventClass = BlockEvent.class;
            BlockEvent event = new BlockEvent("", userId, "block");
            BaseViewModel.subscribeWithDefaults(viewModel, resultHandler.wrapAsFlow(new ChatTopicRequest(eventClass, event, "private-block")), (Function1)null, (Function1)null);
            eventBus.blockUpdates.onNext(new BlockedUser(userId, true));
            eventBus.blockStateUpdates.onNext(new BlockedUser(userId, true));
            eventBus.setLiveBlocked(userId, true);
            eventBus.setSocialBlocked(userId, true);
         }

         return Unit.INSTANCE;
      }
      case 10: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         // A live-blocked user is unblocked, otherwise blocked; case 2 or 3 applies the new flag
         // once the call succeeds.
         if (state.isLiveBlocked) {
            UserSettingsSaver mediaDependencies = viewModel.mediaDependencies;
            UserActionsRepository repository = mediaDependencies.repository;
            BaseViewModel.subscribeWithDefaults(viewModel, repository.getFollowersApi().unblockMemberOnLive(new BlockUserOnLiveBody(userId)).map(MultiCallbackHandler.BLOCK_USER_MAPPER), new BlockUserAction(viewModel, userId, 2), (Function1)null);
         } else {
            UserSettingsSaver userDependencies = viewModel.userDependencies;
            UserActionsRepository repository = userDependencies.repository;
            BaseViewModel.subscribeWithDefaults(viewModel, repository.getFollowersApi().blockMemberOnLive(new BlockUserOnLiveBody(userId)).map(MultiCallbackHandler.BLOCK_USER_MAPPER), new BlockUserAction(viewModel, userId, 3), (Function1)null);
         }

         return Unit.INSTANCE;
      }
      case 11: {
         BlockUserDialogState state = (BlockUserDialogState)input;
         BlockEvent event;
         // The event is the opposite of the current messaging state, so a blocked user gets an
         // unblock event.
         if (state.isMessagingBlocked) {
            event = new BlockEvent("", userId, "unblock");
         } else {
            event = new BlockEvent("", userId, "block");
         }

         BaseViewModel.subscribeWithDefaults(viewModel, viewModel.resultHandler.wrapAsFlow(new ChatTopicRequest(BlockEvent.class, event, "private-block")), (Function1)null, (Function1)null);
         // MultiActionLambda case 7 gets the same state, view model and user id after the event
         // has been sent.
         viewModel.observeViewState(new MultiActionLambda(state, viewModel, userId, 7));
         return Unit.INSTANCE;
      }
      default: {
         // Reached for any caseId outside 0 to 11: the state update through MultiCaseFunction(3)
         // is issued before a block event is published.
         viewModel.updateState(new MultiCaseFunction(3));
         BlockEvent event = new BlockEvent("", userId, "block");
         BaseViewModel.subscribeWithDefaults(viewModel, viewModel.resultHandler.wrapAsFlow(new ChatTopicRequest(BlockEvent.class, event, "private-block")), (Function1)null, (Function1)null);
         return Unit.INSTANCE;
      }
      }
   }
}
