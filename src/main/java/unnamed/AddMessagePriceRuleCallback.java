/*
 * A Function1 callback whose kind picks its role in adding a message price rule. Kind 0 observes
 * the view state with a fetched group result, kind 1 sends the new rule built from the view state,
 * kind 2 handles the server's answer, and any other kind publishes the group names. Kind 1
 * subscribes a new kind-2 callback on its request, so the save's result is handled by kind 2.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetMessagePriceRuleBody;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AddMessagePriceRuleCallback implements Function1 {
    public final int kind;
    public final AddMessagePriceRuleViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        int hasGroup = 0;
        switch (this.kind) {
            case 0:
                GetMessagePriceRuleGroupResult getMessagePriceRuleGroupResult = (GetMessagePriceRuleGroupResult) value;
                // The getClass() calls here and below only force a NullPointerException when the
                // argument is null.
                getMessagePriceRuleGroupResult.getClass();
                this.viewModel.observeViewState((Function1) new LambdaAdapter(getMessagePriceRuleGroupResult, 4));
                return Unit.INSTANCE;
            case 1:
                AddNewMessagePriceRuleViewState addNewMessagePriceRuleViewState = (AddNewMessagePriceRuleViewState) value;
                addNewMessagePriceRuleViewState.getClass();
                FanRepository repository = this.viewModel.getRepository();
                String ruleType = addNewMessagePriceRuleViewState.ruleType;
                GroupItem2 selectedGroup = addNewMessagePriceRuleViewState.selectedGroup;
                // A missing group or group id becomes an empty string, and the length test below
                // turns that into a null group in the request body.
                String itemId = selectedGroup != null ? selectedGroup.groupId : null;
                if (itemId == null) {
                    itemId = "";
                }
                // Each price string is converted to a double before sending. The body takes them
                // in the order text, image, video, audio, gif, which is not the order they are
                // computed here.
                double textPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.textMessagePrice);
                double audioPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.audioMessagePrice);
                double gifPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.gifMessagePrice);
                double imagePrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.imageMessagePrice);
                double videoPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.videoMessagePrice);
                ruleType.getClass();
                repository.getClass();
                // Example: a null selectedGroup gives itemId "", hasGroup 0 and a null group in
                // the body. A group with id "g1" gives hasGroup 1 and sends "g1".
                if (itemId.length() != 0) {
                    hasGroup = 1;
                }
                AddMessagePriceRuleViewModel addMessagePriceRuleViewModel = this.viewModel;
                BaseViewModel.subscribeWithDefaults(addMessagePriceRuleViewModel,
                        repository.api.service.setMessagePriceRule(new SetMessagePriceRuleBody(ruleType, hasGroup != 0 ? itemId : null, textPrice, imagePrice, videoPrice, audioPrice, gifPrice)),
                        new AddMessagePriceRuleCallback(addMessagePriceRuleViewModel, 2), null);
                return Unit.INSTANCE;
            case 2:
                // The answer is the rules response (the rules screen loads them again itself).
                value.getClass();
                // TRUE is emitted on the price-rule subject before navigating back, so listeners
                // learn of the change as the screen closes.
                this.viewModel.getPriceRuleRepository().subject.onNext(Boolean.TRUE);
                this.viewModel.getAppComponent().goBack();
                return Unit.INSTANCE;
            default:
                AddNewMessagePriceRuleViewState addNewMessagePriceRuleViewState2 = (AddNewMessagePriceRuleViewState) value;
                addNewMessagePriceRuleViewState2.getClass();
                Iterable groupsList = addNewMessagePriceRuleViewState2.groupsList;
                // The capacity follows the list size when it is known, else 10. Names keep the
                // list's order, and an empty list yields an empty array.
                ArrayList groupNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupsList, 10));
                for (GroupItem2 group : (Iterable<GroupItem2>) groupsList) {
                    groupNames.add(group.groupName);
                }
                String[] groupNameArray = (String[]) groupNames.toArray(new String[0]);
                this.viewModel.getStateFlow().setValue(groupNameArray);
                return Unit.INSTANCE;
        }
    }

    public AddMessagePriceRuleCallback(AddMessagePriceRuleViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
