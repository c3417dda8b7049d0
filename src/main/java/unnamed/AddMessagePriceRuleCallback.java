package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.body.SetMessagePriceRuleBody;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AddMessagePriceRuleCallback implements Function1 {
    public final int $processingType;
    public final AddMessagePriceRuleViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        switch (this.$processingType) {
            case 0:
                GetMessagePriceRuleGroupResult getMessagePriceRuleGroupResult = (GetMessagePriceRuleGroupResult) obj;
                getMessagePriceRuleGroupResult.getClass();
                this.viewModel.observeViewState((Function1) new LambdaAdapter(getMessagePriceRuleGroupResult, 4));
                return Unit.INSTANCE;
            case 1:
                AddNewMessagePriceRuleViewState addNewMessagePriceRuleViewState = (AddNewMessagePriceRuleViewState) obj;
                addNewMessagePriceRuleViewState.getClass();
                FanRepository repository = this.viewModel.getRepository();
                String ruleType = addNewMessagePriceRuleViewState.ruleType;
                GroupItem2 selectedGroup = addNewMessagePriceRuleViewState.selectedGroup;
                String itemId = selectedGroup != null ? selectedGroup.groupId : null;
                if (itemId == null) {
                    itemId = "";
                }
                double textPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.textMessagePrice);
                double audioPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.audioMessagePrice);
                double gifPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.gifMessagePrice);
                double imagePrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.imageMessagePrice);
                double videoPrice = PriceUtils.toPriceBigDecimal(addNewMessagePriceRuleViewState.videoMessagePrice);
                ruleType.getClass();
                repository.getClass();
                if (itemId.length() != 0) {
                    i = 1;
                }
                AddMessagePriceRuleViewModel addMessagePriceRuleViewModel = this.viewModel;
                BaseViewModel.subscribeWithDefaults(addMessagePriceRuleViewModel,
                        repository.api.service.setMessagePriceRule(new SetMessagePriceRuleBody(ruleType, i != 0 ? itemId : null, textPrice, imagePrice, videoPrice, audioPrice, gifPrice)),
                        new AddMessagePriceRuleCallback(addMessagePriceRuleViewModel, 2), null);
                return Unit.INSTANCE;
            case 2:
                // The answer is the rules response (the rules screen loads them again itself).
                obj.getClass();
                this.viewModel.getPriceRuleRepository().subject.onNext(Boolean.TRUE);
                this.viewModel.getAppComponent().goBack();
                return Unit.INSTANCE;
            default:
                AddNewMessagePriceRuleViewState addNewMessagePriceRuleViewState2 = (AddNewMessagePriceRuleViewState) obj;
                addNewMessagePriceRuleViewState2.getClass();
                Iterable groupsList = addNewMessagePriceRuleViewState2.groupsList;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupsList, 10));
                for (GroupItem2 groupItem2 : (Iterable<GroupItem2>) groupsList) {
                    arrayList.add(groupItem2.groupName);
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                this.viewModel.getStateFlow().setValue(strArr);
                return Unit.INSTANCE;
        }
    }

    public AddMessagePriceRuleCallback(AddMessagePriceRuleViewModel addMessagePriceRuleViewModel, int i) {
        this.$processingType = i;
        this.viewModel = addMessagePriceRuleViewModel;
    }
}
