/*
 * Fills a CommentsState from a MessagesPricesRulesResult. It copies getCanAddGroup into canAddRule
 * and replaces rules with a new list built by passing each price rule through the view model's
 * toRuleItem. Both kinds make the same two assignments and return Unit: kind 0 sets canAddRule
 * first, and any other kind sets rules first.
 */
package unnamed;

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MessagePricesMapper implements Function1 {


    public final int kind;
    public final MessagesPricesRulesResult state;
    public final MessagesPricesViewModel viewModel;

    public MessagePricesMapper(MessagesPricesRulesResult state, MessagesPricesViewModel viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;


    }

    @Override
    public final Object invoke(Object obj) {

        if (kind == 0) {
            CommentsState sessionState = (CommentsState) obj;
            sessionState.getClass();

            sessionState.canAddRule = this.state.getCanAddGroup();

            ArrayList list = state.getPriceRules();
            MessagesPricesViewModel viewModel = this.viewModel;
            // collectionSizeOrDefault presizes the list to the rule count, falling back to 10 only
            // for iterables that are not collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each element is cast to MessagePriceRuleModel, so an element of any other type
            // throws ClassCastException.
            for (Object messagePriceRuleModel : list) {
                arrayList.add(viewModel.toRuleItem((MessagePriceRuleModel) messagePriceRuleModel));
            }

            sessionState.rules = arrayList;
            return Unit.INSTANCE;
        }

        CommentsState commentsState = (CommentsState) obj;
        commentsState.getClass();

        MessagesPricesViewModel viewModel2 = this.viewModel;
        ArrayList list2 = this.state.getPriceRules();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Object messagePriceRuleModel2 : list2) {
            arrayList2.add(viewModel2.toRuleItem((MessagePriceRuleModel) messagePriceRuleModel2));
        }
        commentsState.rules = arrayList2;
        commentsState.canAddRule = this.state.getCanAddGroup();
        return Unit.INSTANCE;
    }
}
